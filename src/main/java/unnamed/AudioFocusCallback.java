package unnamed;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.WorkerRunnable;

/**
 * Audio-focus listener of a video view: each change is handled on the main thread by a
 * {@link WorkerRunnable} of type 1, which pauses on loss, ducks, and resumes on gain.
 */
public final class AudioFocusCallback implements AudioManager.OnAudioFocusChangeListener {
    /**
     * Weak, so a focus change still pending does not keep a released view alive.
     */
    public final WeakReference<BaseVideoView> viewRef;
    public boolean pausedByFocus;
    public boolean resumeOnFocus;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AudioFocusCallback(BaseVideoView view) {
        this.viewRef = new WeakReference<>(view);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Posted even when already on the main thread, so handling always runs after this call
        // returns.
        handler.post(new WorkerRunnable(focusChange, 1, this));
    }
}
