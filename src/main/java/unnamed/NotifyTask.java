package unnamed;

/** Tells a CallbackWrapper's listener a window layout, on the listener's executor. */
public final class NotifyTask implements Runnable {
    public final CallbackWrapper wrapper;
    public final WindowLayoutInfo info;
    public final int kind;

    public NotifyTask(CallbackWrapper wrapper, WindowLayoutInfo info, int kind) {
        this.wrapper = wrapper;
        this.info = info;
        this.kind = kind;
    }

    @Override
    public void run() {
        // kind is not read here; every kind hands info to the callback as is.
        wrapper.callback.accept(info);
    }
}
