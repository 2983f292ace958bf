package unnamed;

import java.io.IOException;

/** A stream of a track's samples (media3 SampleStream role). */
public interface Playable {

    /** Whether a sample can be read now. */
    boolean isReady();

    /** Throws the error that stopped the stream, if any. */
    void checkError() throws IOException;

    /** Reads the next format or sample into the holder or buffer; -3 when nothing was read. */
    int dequeue(ControllerHolder holder, Listener buffer, int flags);

    /** Skips samples up to the time; the count skipped, or -3 when the stream has ended. */
    int readSample(long timeUs);
}
