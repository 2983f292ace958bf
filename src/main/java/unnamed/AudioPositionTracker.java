package unnamed;

import android.media.AudioTrack;

/**
 * Tracks the polling state for the position of an {@link AudioTrack}.
 */
public final class AudioPositionTracker {

  public final NativeTimestamps timestamp;
  public long initialTimestampPositionFrames;
  public long lastTimestampSampleTimeUs;
  public long initializeSystemTimeUs;
  public long sampleIntervalUs;
  public int state;

  public AudioPositionTracker(AudioTrack audioTrack) {

    timestamp = new NativeTimestamps(audioTrack);
    reset();
  }

  /** Switches to the given state and sets the matching polling interval. */
  public final void setState(int state) {
    this.state = state;
    // Polling intervals are in microseconds: 10 ms while starting, 10 s in states 2 and 3, and 0.5
    // s in state 4.
    switch (state) {
      case 0:
        lastTimestampSampleTimeUs = 0;
        initialTimestampPositionFrames = -1;
        // Converts nanoseconds to microseconds, so it lines up with the other Us fields.
        initializeSystemTimeUs = System.nanoTime() / 1000;
        sampleIntervalUs = 10_000;
        break;
      case 1:
        sampleIntervalUs = 10_000;
        break;
      case 2:
      case 3:
        sampleIntervalUs = 10_000_000;
        break;
      case 4:
        sampleIntervalUs = 500_000;
        break;
      default:
        // Only states 0 to 4 are valid; any other value throws and leaves state already set to it.
        throw new IllegalStateException();
    }
  }

  /** Resets the position tracker to its initial state. */
  public final void reset() {
    // Runs from the constructor once timestamp has been assigned, which guarantees the first call
    // always resets.
    if (timestamp != null) {
      setState(0);
    }
  }
}
