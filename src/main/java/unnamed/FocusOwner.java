package unnamed;

import android.media.AudioManager;
import android.os.Handler;

/** Receives the platform's audio focus changes and hands each to FocusRunnable kind 0 on the player's handler. */
public final class FocusOwner implements AudioManager.OnAudioFocusChangeListener {
    public final FocusController controller;
    public final Handler handler;

    public FocusOwner(FocusController controller, Handler handler) {
        this.controller = controller;
        this.handler = handler;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Posting moves each change onto the handler's thread and keeps changes in arrival order.
        handler.post(new FocusRunnable(focusChange, 0, this));
    }
}
