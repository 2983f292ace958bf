package unnamed;

import android.media.AudioManager;

/**
 * The player's audio focus (media3 AudioFocusManager shape): state 1 no focus, 2 focus held, 3 lost for a
 * while, 4 ducked; the player is told through listenerHolder.
 */
public final class FocusController {
    /**
     * Starts at 1: no focus is held until one is requested.
     */
    public int state = 1;
    public FocusListenerHolder listenerHolder;
    public FocusSettings settings;
    public AudioManager audioManager;
    public FocusOwner owner;

    public void setState(int state) {
        this.state = state;
    }

    /** Gives the focus back after a permanent loss. */
    public void reset() {
        // Does nothing unless both the manager and the listener are set; state is left unchanged.
        if (audioManager != null && owner != null) {
            audioManager.abandonAudioFocus(owner);
        }
    }
}
