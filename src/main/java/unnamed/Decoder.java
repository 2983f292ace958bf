package unnamed;

/** Reads the samples of a media period's tracks by track id (media3 sample stream wrapper role). */
public interface Decoder {

    boolean supports(int trackId);

    /** Skips samples of the track up to the time; the count skipped. */
    int decode(long timeUs, int trackId);

    /** Frees the samples that were skipped. */
    void release(int count);

    int dequeueInput(ControllerHolder holder, Listener buffer, int flags, int trackId);
}
