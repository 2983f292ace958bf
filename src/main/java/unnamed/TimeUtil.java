package unnamed;

/**
 * Millisecond/microsecond conversions that keep the unset (-9223372036854775807) and end-of-source
 * (Long.MIN_VALUE) markers as they are.
 */
public final class TimeUtil {
    private static final long UNSET = -9223372036854775807L;

    private TimeUtil() {
    }

    public static long toMicros(long ms) {
        return ms == UNSET || ms == Long.MIN_VALUE ? ms : ms * 1000;
    }

    public static long toMillis(long us) {
        return us == UNSET || us == Long.MIN_VALUE ? us : us / 1000;
    }
}
