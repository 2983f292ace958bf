package unnamed;

import java.util.Hashtable;

/** Small helpers the subtitle parsers use to name and derive styles. */
public final class StyleUtil {
    private StyleUtil() {
    }

    /** Stores style under name in styles and returns a copy of base named newName. */
    public static SubtitleStyle derive(Hashtable styles, String name, SubtitleStyle style, String newName, SubtitleStyle base) {
        // Replaces any style already under name. The returned copy is not stored.
        styles.put(name, style);
        return new SubtitleStyle(newName, base);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static StringBuilder toBuilder(String start) {
        return new StringBuilder(start);
    }
}
