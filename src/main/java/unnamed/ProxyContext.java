package unnamed;

import com.whl.quickjs.wrapper.JSObject;
import com.whl.quickjs.wrapper.QuickJSContext;

import java.util.concurrent.ExecutorService;

/**
 * A proxy's executor, resource and engine, shut down in turn by TaskRunnable 22; the script context
 * that ProxyCallable makes the proxy's parameters in (key), and the script whose proxy function it calls.
 */
public class ProxyContext {
    public QuickJSContext key;
    public JSObject script;
    /**
     * None of these is set at construction; each stays null until assigned.
     */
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
