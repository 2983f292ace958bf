package unnamed;

/** String helpers. */
public final class Strings {
    /** Joins the two parts as string concatenation does: a null part reads "null". */
    public static String format(String first, Object second) {
        return first + second;
    }
}
