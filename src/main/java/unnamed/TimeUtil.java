package unnamed;

import androidx.media3.common.C;

/**
 * Millisecond/microsecond conversions that keep the unset (C.TIME_UNSET) and end-of-source
 * (C.TIME_END_OF_SOURCE) markers as they are.
 */
public final class TimeUtil {
    private TimeUtil() {
    }

    public static long toMicros(long ms) {
        // The markers would overflow if multiplied, so they pass unchanged. 1500 ms gives 1500000
        // us.
        return ms == C.TIME_UNSET || ms == C.TIME_END_OF_SOURCE ? ms : ms * 1000;
    }

    public static long toMillis(long us) {
        // Truncates toward zero: 1999 us gives 1 ms.
        return us == C.TIME_UNSET || us == C.TIME_END_OF_SOURCE ? us : us / 1000;
    }
}
