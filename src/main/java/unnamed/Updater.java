package unnamed;

/** Told that a track's format arrived, so preparation may finish. */
public interface Updater {
    /**
     * Takes no track or format; implementations act on what is already pending.
     */
    void scheduleDispatch();
}
