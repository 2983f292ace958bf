package unnamed;

/** An RTSP Session header: the session id and its timeout (60 s when not given). */
public class SessionInfo {
    public final String sessionId;
    /**
     * In milliseconds, so the default 60 s is 60000.
     */
    public final long timeoutMs;

    public SessionInfo(String sessionId, long timeoutMs) {
        this.sessionId = sessionId;
        this.timeoutMs = timeoutMs;
    }
}
