/*
 * Base node for CompletableFuture completion tasks that can run either as a ForkJoinTask or as a
 * plain Runnable; both entry points call tryFire(1), and next links nodes into a chain.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ForkJoinTask;

public abstract class AbstractTaskNode extends ForkJoinTask
        implements Runnable, CompletableFuture.AsynchronousCompletionTask {

    volatile AbstractTaskNode next;

    @Override
    public final boolean exec() {
        tryFire(1);
        // Returning false tells the fork-join framework this exec did not complete the task.
        return false;
    }

    public abstract CompletableFuture tryFire(int mode);

    @Override
    public final void run() {
        tryFire(1);
    }

    @Override
    public void setRawResult(Object value) {
        setRawResult((Void) value);
    }

    @Override
    public final Void getRawResult() {
        return null;
    }

    public final void setRawResult(Void value) {
    }

    public abstract boolean isLive();

}
