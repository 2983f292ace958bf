package unnamed;

import android.net.Uri;
import android.util.Log;
import android.util.SparseArray;

import java.io.IOException;
import java.util.List;

/**
 * An RTSP client session (media3 RtspClient role): its URI and credentials, the requests waiting
 * for answers by CSeq, and where errors and answers go. The transport and the playback side are
 * the subclass's.
 */
public abstract class RtspSession {
    /** Receives errors of the session before playback. */
    public interface ErrorSink {
        void showError(String message, Throwable cause);
    }

    /** Writes one RTSP message (its lines) to the server. */
    public interface MessageWriter {
        void write(List<String> message);
    }

    public Uri sessionUri;
    /** The user info of the URI; null when it has none. */
    public RtspPatterns.UserInfo pendingUri;
    public boolean authTried;
    public AuthHeader authorization;
    public int redirectCount;
    public ErrorSink sink;
    /** The session id given by the server; null before SETUP. */
    public String queuedDelay;
    public MessageRecord messageSender;
    public String userAgent;
    public MessageWriter writer;
    public boolean debugLogging;
    /** The session's RTSP state; 1 is ready to play. */
    public int state;
    /**
     * Requests sent and not yet answered, keyed by CSeq. SparseArray keeps int keys unboxed, so a
     * reply's CSeq is looked up directly.
     */
    public final SparseArray<ActionRequest> pending = new SparseArray<>();
    /** Handles the messages read from the server (media3 RtspClient.MessageListener role). */
    public ResponseSink target;

    /** Logs the message when debug logging is on. */
    public static void updateSession(RtspSession session, List<String> message) {
        // The message is only joined into one string when debug logging is on, so nothing is built
        // otherwise.
        if (session.debugLogging) {
            Log.d("RtspClient", android.text.TextUtils.join("\n", message));
        }
    }

    public static SparseArray<ActionRequest> getPending(RtspSession session) {
        return session.pending;
    }

    public static MessageRecord getRequestSender(RtspSession session) {
        return session.messageSender;
    }

    public static Uri takeNext(RtspSession session) {
        return session.sessionUri;
    }

    public static void sendError(RtspSession session, IOException error) {
        // An IOException with no message reaches the sink as "", so showError never gets a null
        // message.
        session.sink.showError(error.getMessage() == null ? "" : error.getMessage(), error);
    }

    public abstract void retryLastRequest();

    public abstract void sendOptions(Uri uri, String sessionId);

    public abstract void onTeardown();

    public abstract void onOptions(ActionBridge supportedMethods);

    public abstract void onDescribe(CallbackTask response);

    public abstract void onPlay(ResponseSink response);

    public abstract void onSession(SessionEvent response);
}
