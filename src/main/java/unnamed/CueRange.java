package unnamed;

/** The time span of a subtitle load's cues (SubtitleData): from the first cue's start to the last one's end, in ms. */
public final class CueRange {
    public final long startMs;
    public final long endMs;

    /**
     * Neither value is checked, so startMs may exceed endMs.
     */
    public CueRange(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
