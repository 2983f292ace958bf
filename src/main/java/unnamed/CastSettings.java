package unnamed;

/** Cast settings. */
public final class CastSettings {
    /**
     * Static and not volatile; 0 until something sets it.
     */
    public static int castMode;
}
