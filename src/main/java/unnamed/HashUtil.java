package unnamed;

/**
 * One step of a 31-based hash: adds the text's hash to the running value, then multiplies.
 */
public final class HashUtil {

    private HashUtil() {
    }

    public static int combine(int hash, int multiplier, String text) {
        // Overflow wraps around without error, and a null text throws NullPointerException.
        return (hash + text.hashCode()) * multiplier;
    }
}
