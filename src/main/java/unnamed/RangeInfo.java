package unnamed;

import androidx.media3.common.ParserException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** An RTSP Range header in npt (normal play time): start and stop in ms, stop -1 when open. */
public class RangeInfo {
    /**
     * The open range from 0; a stop of -1 means no end.
     */
    public static final RangeInfo EMPTY = new RangeInfo(0, -1);
    /**
     * Only npt is accepted; other range formats fail the match. The start may be "now", and the
     * stop is optional.
     */
    private static final Pattern NPT = Pattern.compile("npt[:=]([.\\d]+|now)\\s?-\\s?([.\\d]+)?");

    public final long startTimeMs;
    public final long stopTimeMs;

    public RangeInfo(long startTimeMs, long stopTimeMs) {
        this.startTimeMs = startTimeMs;
        this.stopTimeMs = stopTimeMs;
    }

    /** Parses "npt=start-[stop]" ("now" starts at 0); other forms throw ParserException. */
    public static RangeInfo parse(String range) throws ParserException {
        Matcher matcher = NPT.matcher(range);
        if (!matcher.matches()) {
            throw ParserException.createForMalformedManifest(range, null);
        }
        String start = matcher.group(1);
        // Seconds become ms, truncated: "1.5" gives 1500.
        long startMs = "now".equals(start) ? 0 : (long) (Float.parseFloat(start) * 1000);
        String stop = matcher.group(2);
        long stopMs = -1;
        if (stop != null) {
            try {
                stopMs = (long) (Float.parseFloat(stop) * 1000);
            } catch (NumberFormatException e) {
                throw ParserException.createForMalformedManifest(stop, e);
            }
            // A stop before the start is rejected; a stop equal to the start passes.
            if (stopMs < startMs) {
                throw ParserException.createForMalformedManifest(range, null);
            }
        }
        return new RangeInfo(startMs, stopMs);
    }
}
