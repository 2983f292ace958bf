package unnamed;

import com.bumptech.glide.load.engine.executor.GlideExecutor;

import java.util.concurrent.ThreadFactory;

/**
 * Makes worker threads (Glide executor role): each runs its task through DispatchRunnable opcode
 * 10, which forbids network access when preventNetworkOperations is set and hands any throwable
 * to throwableHandler.
 */
public final class WorkerThreadFactory implements ThreadFactory {
    public final String name;
    public final boolean preventNetworkOperations;
    public final GlideExecutor.UncaughtThrowableStrategy throwableHandler;
    private int threadNum;

    public WorkerThreadFactory(String name, boolean preventNetworkOperations,
            GlideExecutor.UncaughtThrowableStrategy throwableHandler) {
        this.name = name;
        this.preventNetworkOperations = preventNetworkOperations;
        this.throwableHandler = throwableHandler;
    }

    @Override
    public synchronized Thread newThread(Runnable runnable) {
        // Numbers start at 0, so with name "source" the first thread is "glide-source-thread-0".
        // The task always runs wrapped in DispatchRunnable.
        return new Thread(new DispatchRunnable(this, runnable, 10), "glide-" + name + "-thread-" + threadNum++);
    }
}
