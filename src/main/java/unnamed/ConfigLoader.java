package unnamed;

/** A config load that TaskRunnable 10 runs. */
public abstract class ConfigLoader {
    public abstract void run();

    /**
     * The load runs on the calling thread; nothing here posts it elsewhere.
     */
    public static void load(ConfigLoader loader) {
        loader.run();
    }
}
