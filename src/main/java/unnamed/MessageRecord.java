package unnamed;

import android.net.Uri;

/**
 * Two roles. An RTSP answer: status code, headers (first) and body (second). And the message
 * sender of an RtspSession (second): code is the next CSeq; retry() and addAll() send through the
 * session.
 */
public class MessageRecord {
    public int code;
    public final Object first;
    /**
     * In the sender role this must be an RtspSession; retry and addAll cast it and throw
     * ClassCastException otherwise.
     */
    public final Object second;

    public MessageRecord(int code, Object first, Object second) {
        // Not final: in the sender role code holds the CSeq for the next request.
        this.code = code;
        this.first = first;
        this.second = second;
    }

    /** Sends the last request again (with the new authorization). */
    public void retry() {
        ((RtspSession) second).retryLastRequest();
    }

    /** Sends an OPTIONS request to uri, in the session sessionId (null for none). */
    public void addAll(Uri uri, String sessionId) {
        ((RtspSession) second).sendOptions(uri, sessionId);
    }
}
