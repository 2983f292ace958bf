package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.extractor.ts.ElementaryStreamReader;

public final class StreamSession {
    public final ParsableByteArray buffer;
    public final ElementaryStreamReader source;
    public final TimestampAdjuster handler;
    public long timeoutMillis;
    public boolean isCanceled;
    public boolean isFinished;
    public boolean isReady;
    /** The stream's interleaved RTP channels (TaskRunnable2 12). */
    public final SessionStore store = new SessionStore();
    public boolean hasRtp;
    /** How many tracks have their transport set up. */
    public int tracksSetUp;

    /**
     * The buffer starts at 64 bytes. The flags start false and the timeout at zero.
     */
    public StreamSession(ElementaryStreamReader source, TimestampAdjuster handler) {
        this.source = source;
        this.handler = handler;
        buffer = new ParsableByteArray(new byte[64], 64);
    }

    /** A track's transport is known: the setup goes on with the next. */
    public void continueSetup() {
        tracksSetUp++;
    }
}
