package unnamed;

/**
 * Two roles. The receiver of an RtspSession's answers (arg is the session), passing each to it. And
 * an RTSP PLAY answer: its range (target) and RTP-Info track timings (arg).
 */
public class ResponseSink {
    public final Object target;
    public final Object arg;

    public ResponseSink(Object target, Object arg) {
        this.target = target;
        this.arg = arg;
    }

    /**
     * These callbacks cast arg to RtspSession, so they only work in the session role; otherwise
     * they throw ClassCastException.
     */
    public void onTeardown() {
        ((RtspSession) arg).onTeardown();
    }

    public void onOptions(ActionBridge supportedMethods) {
        ((RtspSession) arg).onOptions(supportedMethods);
    }

    /**
     * A DESCRIBE answer, passed on to onDescribe.
     */
    public void onResponse(CallbackTask response) {
        ((RtspSession) arg).onDescribe(response);
    }

    public void onPlay(ResponseSink response) {
        ((RtspSession) arg).onPlay(response);
    }

    public void onSession(SessionEvent response) {
        ((RtspSession) arg).onSession(response);
    }
}
