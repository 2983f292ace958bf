package unnamed;

/** The player callback that SubtitleManager holds. */
public interface PlayerCallback {
}
