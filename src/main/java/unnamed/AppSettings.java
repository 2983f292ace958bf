package unnamed;

public final class AppSettings {
    public String name;

    public int colorValue;

    public float textSize;

    public float subtitleOffset;

    public static AppSettings instance;

    /**
     * The null check runs outside the lock and is not repeated inside it, so two threads can each
     * build a fresh instance with default values.
     */
    public static AppSettings getInstance() {
        if (instance == null) {
            synchronized (AppSettings.class) {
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
