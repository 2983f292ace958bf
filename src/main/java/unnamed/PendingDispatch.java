/*
 * Dispatches the host only if its pending flag was set, and clears the flag atomically, so each
 * set leads to one dispatch.
 */
package unnamed;

public final class PendingDispatch implements Runnable {
    public final DispatchState host;

    public PendingDispatch(DispatchState dispatchState) {
        this.host = dispatchState;
    }

    @Override
    public final void run() {
        DispatchState dispatchState = this.host;
        if (dispatchState.pending.compareAndSet(true, false)) {
            dispatchState.dispatcher.dispatch(dispatchState);
        }
    }
}
