package unnamed;

import java.util.LinkedHashMap;

/** The app's themes by the index saved under "theme_select", with the label the chooser shows. */
public final class ThemeOptions {
    /** Only the one theme the app has (AppTheme). */
    public static final LinkedHashMap<Integer, String> names = new LinkedHashMap<>();

    static {
        // Key 0 is the saved index; LinkedHashMap keeps the chooser order as inserted.
        names.put(0, "默认");
    }
}
