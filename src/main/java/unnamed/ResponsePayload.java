package unnamed;

/**
 * A response a ResponseRelay hands to its listener: the HTTP status code and the body text.
 */
public final class ResponsePayload {
    /**
     * The status as received, e.g. 200; body is the already-read text.
     */
    public final int code;
    public final String body;

    public ResponsePayload(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
