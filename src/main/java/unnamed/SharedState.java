/*
 * Static state shared across callers: a nullable current value, a last-update timestamp and a
 * concurrent map. isUnlocked reports whether current is set.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public abstract class SharedState {
    public static Long current;
    public static long lastUpdate;
    public static final ConcurrentHashMap cache;

    static {
        cache = new ConcurrentHashMap();
    }

    /**
     * True only when the current value is non-null.
     */
    public static boolean isUnlocked() {
        Boolean booleanValue = current != null ? Boolean.TRUE : null;
        return Objects.equals(booleanValue, Boolean.TRUE);
    }
}
