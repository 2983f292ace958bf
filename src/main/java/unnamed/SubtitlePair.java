package unnamed;

/** One caption of a subtitle file: its text (with "<br />" line breaks), style and time span. */
public final class SubtitlePair {
    public SubtitleStyle style;
    public SubtitleTime start;
    public SubtitleTime end;
    /**
     * The text is empty rather than null until the parser sets it.
     */
    public String text = "";
}
