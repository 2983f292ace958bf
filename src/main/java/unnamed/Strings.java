package unnamed;

/** String helpers. */
public final class Strings {
    /** Joins the two parts as string concatenation does: a null part reads "null". */
    public static String format(String first, Object second) {
        return first + second;
    }

    /** The prefix, the number and the suffix, to append more to. */
    public static StringBuilder describe(int value, String prefix, String suffix) {
        // A null prefix throws NullPointerException; a null suffix appends "null". Example: 5,
        // "a", "b" gives a5b.
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
