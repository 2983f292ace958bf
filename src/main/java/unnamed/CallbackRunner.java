/*
 * Runs one of two actions on a CallbackOwner, chosen by kind. Kind 0 cancels every non-null Future
 * in owner.pending and then empties the list. Any other kind runs owner.task if one is set and
 * otherwise does nothing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Future;

public final class CallbackRunner implements Runnable {
    public final CallbackOwner owner;
    public final int kind;

    public CallbackRunner(CallbackOwner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ArrayList calls = this.owner.pending;
                try {
                    for (Future call : (ArrayList<Future>) calls) {
                        if (call != null) {
                            // cancel(false) does not interrupt a call that is already running. It
                            // only stops calls that have not started.
                            call.cancel(false);
                        }
                    }
                    calls.clear();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                OwnerTask task = this.owner.task;
                if (task != null) {
                    task.execute();
                    return;
                }
                return;
        }
    }
}
