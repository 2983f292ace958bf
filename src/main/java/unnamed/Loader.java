package unnamed;

/** Something TaskRunnable 2 loads when run. */
public interface Loader {
    /**
     * load declares no checked exception, so checked failures must be handled inside it.
     */
    void load();
}
