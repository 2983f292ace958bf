package unnamed;

/** Shorthands for starting a StringBuilder with text already in it. */
public final class StringBuilders {

    private StringBuilders() {
    }

    /**
     * A null text throws NullPointerException, unlike builderOf.
     */
    public static StringBuilder begin(String text) {
        return new StringBuilder(text);
    }

    /** A builder holding first followed by second; a null first is written as "null". */
    public static StringBuilder builderOf(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }
}
