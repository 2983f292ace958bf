package unnamed;

/** Number helpers. */
public final class NumberUtil {
    /**
     * Clamps value into [min, max]. For example, constrain(15, 0, 10) gives 10 and constrain(-3,
     * 0, 10) gives 0.
     */
    public static long constrain(long value, long min, long max) {
        return Math.max(min, Math.min(max, value));
    }
}
