/*
 * Groups a cue list with its CueRange, an offset in milliseconds and a timestamp in milliseconds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SubtitleData {
    public final List cues;
    public final CueRange timeRange;
    public final int offsetMs;
    public final long timestampMs;

    /**
     * The list is stored as passed, with no copy, so later changes to it show through this field.
     */
    public SubtitleData(ArrayList cues, CueRange timeRange, int offsetMs, long timestampMs) {
        super();
        this.cues = cues;
        this.timeRange = timeRange;
        this.offsetMs = offsetMs;
        this.timestampMs = timestampMs;
    }
}
