package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Makes the thread pools screens run their queued tasks on. */
public final class ExecutorFactory {
    public static ExecutorService newExecutor(int size) {
        return Executors.newFixedThreadPool(Math.max(1, size));
    }
}
