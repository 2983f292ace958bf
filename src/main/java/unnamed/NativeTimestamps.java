package unnamed;

import android.media.AudioTrack;

/**
 * The AudioTrack whose platform timestamps AudioPositionTracker polls.
 */
public final class NativeTimestamps {
    /**
     * Only held: nothing here releases the track.
     */
    public final AudioTrack audioTrack;

    public NativeTimestamps(AudioTrack audioTrack) {
        this.audioTrack = audioTrack;
    }
}
