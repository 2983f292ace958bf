package unnamed;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

/**
 * The AudioTrack whose platform timestamps AudioPositionTracker polls, with the AudioTimestamp
 * they are read into.
 */
public final class NativeTimestamps {
    public final AudioTrack audioTrack;
    public final AudioTimestamp audioTimestamp = new AudioTimestamp();

    public NativeTimestamps(AudioTrack audioTrack) {
        this.audioTrack = audioTrack;
    }
}
