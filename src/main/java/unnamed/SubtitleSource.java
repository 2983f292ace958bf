package unnamed;

/** A subtitle source that reports parsed files and caption changes (SubtitleManager). */
public interface SubtitleSource {
    /**
     * Told when the shown caption changes.
     */
    void setOnSubtitleChangeListener(SubtitleChangeListener listener);

    /**
     * Told once a subtitle file has been parsed.
     */
    void setOnSubtitlePreparedListener(SubtitlePreparedListener listener);
}
