package unnamed;

/**
 * Hands HTTP responses (and failures) of a request on to its listener, on the thread the relay's
 * DispatchRunnables are posted to.
 */
public final class ResponseRelay {
    /**
     * final: a relay is bound to one listener for its whole life.
     */
    public final ResponseListener listener;

    public ResponseRelay(ResponseListener listener) {
        this.listener = listener;
    }
}
