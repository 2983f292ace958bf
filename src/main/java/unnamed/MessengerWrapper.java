package unnamed;

import android.os.Messenger;

/**
 * This wraps a Messenger so it can be used where a MessageSink is expected.
 */
public final class MessengerWrapper implements MessageSink {
    public final Messenger messenger;

    public MessengerWrapper(Messenger messenger) {
        this.messenger = messenger;
    }
}
