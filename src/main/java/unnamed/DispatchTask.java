/*
 * Runnable that, when run, hands its stored ActionHandler to the static ActionHandler.dispatch;
 * mode 0 and every other mode make that same call.
 */
package unnamed;

public final class DispatchTask implements Runnable {

    public final int mode;
    public final ActionHandler target;

    public DispatchTask(ActionHandler actionHandler, int mode) {
        this.mode = mode;
        this.target = actionHandler;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ActionHandler.dispatch(this.target);
                return;
            default:
                ActionHandler.dispatch(this.target);
                return;
        }
    }
}
