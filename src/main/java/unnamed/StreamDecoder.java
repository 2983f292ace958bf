package unnamed;

import androidx.media3.common.util.Consumer;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleParser;

/**
 * Decoder that takes in bytes and hands out frames and status.
 */
public interface StreamDecoder {
    void fillBuffer(byte[] bArr, int i, int i2, SubtitleParser.OutputOptions sampleSink, Consumer<CuesWithTiming> frameListener);

    int getStatus();

    FrameData readFrame(int i, byte[] bArr, int i2);

    void reset();
}
