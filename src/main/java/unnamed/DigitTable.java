package unnamed;

import java.util.Arrays;

/**
 * The value of each ASCII character as a digit: '0'-'9' give 0-9, letters of either case give
 * 10-35, anything else -1.
 */
public final class DigitTable {
    public static final byte[] ASCII_VALUES = new byte[128];

    static {
        Arrays.fill(ASCII_VALUES, (byte) -1);
        for (int i = 0; i < 10; i++) {
            ASCII_VALUES['0' + i] = (byte) i;
        }
        for (int i = 0; i < 26; i++) {
            ASCII_VALUES['A' + i] = (byte) (10 + i);
            ASCII_VALUES['a' + i] = (byte) (10 + i);
        }
    }

    private DigitTable() {
    }
}
