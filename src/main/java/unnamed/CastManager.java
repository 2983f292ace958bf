package unnamed;

/** Holds the app's cast controller (issue 16). */
public final class CastManager {
    public static CastController controller = new CastController();
}
