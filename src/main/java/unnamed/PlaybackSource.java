package unnamed;

/** The player whose periods a queue tracker follows. */
public interface PlaybackSource {

    /** The player's current timeline. */
    Object getHandle();
}
