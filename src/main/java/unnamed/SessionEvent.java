package unnamed;

/**
 * An event delivered to a {@link SessionCallback}.
 */
public class SessionEvent {

    /** The Session header of an RTSP SETUP answer; null for other events. */
    public final SessionInfo sessionInfo;

    /**
     * A failure with no session info uses this, as SetUriAction's failure does.
     */
    public SessionEvent() {
        this(null);
    }

    public SessionEvent(SessionInfo sessionInfo) {
        this.sessionInfo = sessionInfo;
    }
}
