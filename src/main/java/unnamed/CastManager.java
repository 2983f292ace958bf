package unnamed;

/** Holds the app's cast controller. */
public final class CastManager {
    /**
     * One controller for the app, made at class load and shared by every cast dialog.
     */
    public static CastController controller = new CastController();
}
