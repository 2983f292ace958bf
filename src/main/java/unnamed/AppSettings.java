package unnamed;

public final class AppSettings {
    public String name;

    public int colorValue;

    public float textSize;

    public float subtitleOffset;

    public static volatile AppSettings instance;

    /**
     * The null check runs outside the lock and again inside it, so only one instance is built.
     */
    public static AppSettings getInstance() {
        if (instance == null) {
            synchronized (AppSettings.class) {
                if (instance != null) return instance;
                AppSettings newInstance = new AppSettings();
                newInstance.name = "";
                newInstance.colorValue = -1364283730;
                newInstance.textSize = 18.0f;
                newInstance.subtitleOffset = -25.0f;
                instance = newInstance;
            }
        }
        return instance;
    }
}
