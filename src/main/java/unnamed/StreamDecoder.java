/*
 * Decoder contract using media3 subtitle types: fillBuffer takes a byte range, output options and
 * a CuesWithTiming consumer, and readFrame returns FrameData.
 */
package unnamed;

import androidx.media3.common.util.Consumer;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleParser;

public interface StreamDecoder {
    void fillBuffer(byte[] data, int offset, int length, SubtitleParser.OutputOptions sampleSink, Consumer<CuesWithTiming> frameListener);

    int getStatus();

    FrameData readFrame(int offset, byte[] data, int length);

    void reset();
}
