package unnamed;

/** Cast settings (issue 16). */
public final class CastSettings {
    public static int castMode;
}
