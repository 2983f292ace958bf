package unnamed;

/**
 * Where a video frame render control sends the frames it releases.
 */
public interface FrameSink {
}
