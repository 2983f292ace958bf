package unnamed;

/**
 * Where a finished HTTP call delivers its {@link CallOutcome}: the listener that gets the success or
 * the failure (see {@link ReplyTask}).
 */
public final class ResultSink {
    /**
     * final: every outcome of the call goes to this one listener.
     */
    public final OutcomeListener handler;

    public ResultSink(OutcomeListener handler) {
        this.handler = handler;
    }
}
