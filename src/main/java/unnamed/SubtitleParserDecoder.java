package unnamed;

import androidx.media3.common.util.Consumer;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.Subtitle;
import androidx.media3.extractor.text.SubtitleParser;

import java.util.List;

/** A StreamDecoder that hands the work to one of media3's subtitle parsers. */
public class SubtitleParserDecoder implements StreamDecoder {
    public final SubtitleParser parser;

    public SubtitleParserDecoder(SubtitleParser parser) {
        this.parser = parser;
    }

    @Override
    public void fillBuffer(byte[] data, int offset, int length, SubtitleParser.OutputOptions outputOptions, Consumer<CuesWithTiming> output) {
        parser.parse(data, offset, length, outputOptions, output);
    }

    @Override
    public int getStatus() {
        // This is media3's cue replacement behaviour constant, not a decoding state.
        return parser.getCueReplacementBehavior();
    }

    @Override
    public FrameData readFrame(int offset, byte[] data, int length) {
        // The argument order differs: this takes offset before data, while the parser takes data,
        // offset, length.
        return new SubtitleFrames(parser.parseToLegacySubtitle(data, offset, length));
    }

    @Override
    public void reset() {
        parser.reset();
    }

    /** A media3 Subtitle read as FrameData. */
    public static final class SubtitleFrames implements FrameData {
        public final Subtitle subtitle;

        public SubtitleFrames(Subtitle subtitle) {
            this.subtitle = subtitle;
        }

        @Override
        public int getCount() {
            return subtitle.getEventTimeCount();
        }

        @Override
        public long getTimestamp(int index) {
            // The event time at index, in microseconds, as media3 gives it.
            return subtitle.getEventTime(index);
        }

        @Override
        public List getSamples(long timeUs) {
            // The cues showing at timeUs.
            return subtitle.getCues(timeUs);
        }

        @Override
        public int findIndex(long timeUs) {
            // The index of the first event strictly after timeUs, or C.INDEX_UNSET (-1) when none
            // follows.
            return subtitle.getNextEventTimeIndex(timeUs);
        }
    }
}
