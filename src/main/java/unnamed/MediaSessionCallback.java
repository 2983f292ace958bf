package unnamed;

import android.content.Intent;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.KeyEvent;

import com.github.tvbox.osc.player.controller.BaseController;
import com.github.tvbox.osc.player.controller.VodController;
import com.github.tvbox.osc.server.MediaListenerService;

/**
 * The media buttons (headset, Bluetooth, media keys) of MediaListenerService's session, acting on
 * the player whose controller startMediaService was given: play, pause, play/pause, and next and
 * previous episode on the detail page's player.
 */
public final class MediaSessionCallback extends MediaSessionCompat.Callback {

    @Override
    public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
        KeyEvent event = mediaButtonEvent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        // Read once into a local, so a change to the static field cannot make it null after the
        // check.
        BaseController controller = MediaListenerService.mediaController;
        // Only key-down counts, so one press toggles once rather than again on key-up. The headset
        // hook acts as play/pause.
        if (controller != null && event != null && event.getAction() == KeyEvent.ACTION_DOWN
                && (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || event.getKeyCode() == KeyEvent.KEYCODE_HEADSETHOOK)) {
            controller.playerHolder.togglePlay();
            return true;
        }
        // Other keys go to the default handling, which turns them into onPlay, onPause,
        // onSkipToNext and the like.
        return super.onMediaButtonEvent(mediaButtonEvent);
    }

    @Override
    public void onPlay() {
        if (MediaListenerService.mediaController != null) MediaListenerService.mediaController.playerHolder.start();
    }

    @Override
    public void onPause() {
        if (MediaListenerService.mediaController != null) MediaListenerService.mediaController.playerHolder.pause();
    }

    @Override
    public void onSkipToNext() {
        PlayFragmentListener listener = listener();
        if (listener != null) listener.playNext();
    }

    @Override
    public void onSkipToPrevious() {
        PlayFragmentListener listener = listener();
        if (listener != null) listener.playPrevious();
    }

    private static PlayFragmentListener listener() {
        BaseController controller = MediaListenerService.mediaController;
        // Only the detail page's VodController carries a listener; any other controller gives
        // null, so next and previous do nothing.
        return controller instanceof VodController ? ((VodController) controller).listener : null;
    }
}
