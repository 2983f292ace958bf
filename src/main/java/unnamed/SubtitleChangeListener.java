package unnamed;

/** Told when the caption shown changes (SubtitleManager.setOnSubtitleChangeListener). */
public interface SubtitleChangeListener {
}
