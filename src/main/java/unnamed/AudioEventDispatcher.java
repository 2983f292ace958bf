package unnamed;

import android.os.Handler;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

/**
 * Hands audio renderer events to a listener on the thread of "target", a Handler (media3
 * AudioRendererEventListener.EventDispatcher shape). A null Handler drops the events.
 */
public final class AudioEventDispatcher {
    public final Object target;
    public final AudioRendererEventListener listener;

    public AudioEventDispatcher(Handler handler, AudioRendererEventListener listener) {
        // Without a listener the handler is not kept, so a null target also covers a null
        // listener.
        this.target = listener != null ? handler : null;
        this.listener = listener;
    }
}
