package unnamed;

import androidx.media3.common.C;
import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.exoplayer.source.SampleStream;
import java.io.IOException;

/** A {@link SampleStream} whose sample times are shifted by offset (see TimeOffsetWrapper). */
public final class SampleWrapper implements SampleStream {
    public final SampleStream stream;
    public final long offset;

    public SampleWrapper(SampleStream stream, long offset) {
        this.stream = stream;
        this.offset = offset;
    }

    @Override
    public boolean isReady() {
        return stream.isReady();
    }

    @Override
    public void maybeThrowError() throws IOException {
        stream.maybeThrowError();
    }

    @Override
    public int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
        int result = stream.readData(formatHolder, buffer, readFlags);
        // Only a read sample carries a time. A format read or nothing read leaves timeUs alone.
        if (result == C.RESULT_BUFFER_READ) {
            // With offset 1,000,000, a sample at 500,000 µs comes out at 1,500,000 µs.
            buffer.timeUs += offset;
        }
        return result;
    }

    @Override
    public int skipData(long positionUs) {
        // The position is in shifted time, so undo the shift for the wrapped stream. Position
        // 1,500,000 with offset 1,000,000 skips to 500,000 there.
        return stream.skipData(positionUs - offset);
    }
}
