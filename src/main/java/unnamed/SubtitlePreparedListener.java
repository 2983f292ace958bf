package unnamed;

/** Told when a subtitle file has been parsed (SubtitleManager.setOnSubtitlePreparedListener). */
public interface SubtitlePreparedListener {
}
