package unnamed;

import java.util.concurrent.ExecutorService;

/** A proxy's executor, resource and engine, shut down in turn by TaskRunnable 22. */
public class ProxyContext {
    public ExecutorService executor;
    public Resource resource;
    public Engine engine;

    public interface Resource {
        void release();
    }

    public interface Engine {
        void destroy();
    }
}
