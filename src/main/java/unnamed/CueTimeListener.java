package unnamed;

/** What SubtitleManager reads the playing time from (its timeListener). */
public interface CueTimeListener {
}
