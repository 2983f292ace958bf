/*
 * Pairs a text with an int code; ZERO and ONE hold the base-36 forms of 0 and 1, namely "0" and
 * "1".
 */
package unnamed;

public final class Base36Token {

    public static final String ZERO;
    public static final String ONE;

    public final String text;
    public final int code;

    static {
        ZERO = Integer.toString(0, 36);
        ONE = Integer.toString(1, 36);
    }

    public Base36Token(String text, int code) {
        this.text = text;
        this.code = code;
    }
}
