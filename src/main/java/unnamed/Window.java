package unnamed;

import androidx.media3.common.PlaybackParameters;

/**
 * Fields are final and assigned only in the constructor.
 */
public final class Window {
    public final PlaybackParameters unit;
    public final long requests;
    public final long elements;

    public Window(PlaybackParameters unit, long requests, long elements) {
        this.unit = unit;
        this.requests = requests;
        this.elements = elements;
    }
}
