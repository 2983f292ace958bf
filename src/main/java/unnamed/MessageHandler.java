package unnamed;

import android.os.Message;

/** The player's internal message handler (media3 ExoPlayerImplInternal role). */
public interface MessageHandler {
    /** Handles one message taken from the handler's queue. */
    void takePending(Message message);
}
