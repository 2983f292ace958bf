/*
 * Sends a numbered message with an optional Bundle to a Messenger; arg1 is always set to 2.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

/** This class wraps communication over {@link Messenger} */
public final class MessageSender implements MessageChannel {
  public final Messenger messenger;

  public MessageSender(Messenger messenger) {
    this.messenger = messenger;
  }

  @Override
  public final void sendMessage(int what, Bundle bundle) throws RemoteException {
    // The Message is taken from the pool, and its data is only set when a bundle is given.
    Message msg = Message.obtain();
    msg.what = what;
    msg.arg1 = 2;
    if (bundle != null) {
      msg.setData(bundle);
    }
    // Throws RemoteException if the receiving side can no longer be reached.
    messenger.send(msg);
  }
}
