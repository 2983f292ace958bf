package unnamed;

/** An RTSP media period's step that DispatchTask runs on its handler: finishing preparation. */
public abstract class ActionHandler {
    /**
     * Runs the handler's preparation step on the caller's thread.
     */
    public static void dispatch(ActionHandler handler) {
        handler.maybeFinishPrepare();
    }

    /** Finishes preparation once every track's format is known. */
    protected abstract void maybeFinishPrepare();
}
