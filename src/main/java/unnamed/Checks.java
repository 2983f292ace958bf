package unnamed;

import android.util.Log;

import androidx.media3.common.util.Consumer;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.Subtitle;
import androidx.media3.extractor.text.SubtitleParser;


/**
 * Small shared helpers.
 */
public final class Checks {

    private Checks() {
    }

    /** Logs a warning under tag: message followed by the value that was not expected. */
    public static void reportIllegal(int value, String message, String tag) {
        Log.w(tag, message + value);
    }

    /**
     * Parses size bytes of data with decoder into all its cues and gives them as event times,
     * each with the cues shown from it on (media3's legacy Subtitle form).
     */
    public static FrameData decode(StreamDecoder decoder, byte[] data, int size) {
        // The anonymous parser only forwards to decoder, so that media3's parseToLegacySubtitle
        // can gather all cues from it.
        Subtitle subtitle = new SubtitleParser() {
            @Override
            public void parse(byte[] bytes, int offset, int length, OutputOptions outputOptions,
                    Consumer<CuesWithTiming> output) {
                decoder.fillBuffer(bytes, offset, length, outputOptions, output);
            }

            @Override
            public int getCueReplacementBehavior() {
                // The decoder's status is used as the cue replacement behavior, which decides
                // whether later cues merge with or replace earlier ones.
                return decoder.getStatus();
            }
        }.parseToLegacySubtitle(data, 0, size);
        return new SubtitleParserDecoder.SubtitleFrames(subtitle);
    }

    /** Appends text and then suffix to sb and returns the whole text. */
    public static String wrap(StringBuilder sb, String text, String suffix) {
        return sb.append(text).append(suffix).toString();
    }

    /** The three parts joined. */
    public static String buildMessage(String prefix, String text, String suffix) {
        return prefix + text + suffix;
    }

    /** The text before the first marker, or all of text when the marker isn't in it. */
    public static String beforeMarker(String text, String marker) {
        int index = text.indexOf(marker);
        // A marker at index 0 gives "".
        return index == -1 ? text : text.substring(0, index);
    }

    /** text followed by "(", the minutes and suffix, e.g. "Ep 1(2分钟后暂停)". */
    public static String formatRemaining(String text, long minutes, String suffix) {
        // No closing bracket is added, so suffix has to carry it, as "分钟后暂停)" does in the example.
        return text + "(" + minutes + suffix;
    }
}
