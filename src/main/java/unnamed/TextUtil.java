package unnamed;

/** String building helpers of the text scanner (MediaHolder type 10). */
public final class TextUtil {

    private TextUtil() {
    }

    public static StringBuilder newBuilder() {
        return new StringBuilder();
    }

    public static String toStr(StringBuilder builder) {
        return builder.toString();
    }

    /** Space, tab, line feed, form feed or carriage return. */
    public static boolean isSpace(char c) {
        // Vertical tab and Unicode spaces don't count, unlike Character.isWhitespace.
        return c == ' ' || c == '\t' || c == '\n' || c == '\f' || c == '\r';
    }
}
