package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class SharedState {
    public static Long current;
    public static long lastUpdate;
    public static final ConcurrentHashMap cache;

    static {
        cache = new ConcurrentHashMap();
    }

    /**
     * True only when the current value is non-null; the Config state read here does not affect the
     * result.
     */
    public static boolean isUnlocked() {
        PlaybackSettings currentState = Config.current;
        Boolean booleanValue = RuntimeHelpers.getCurrent().value != null ? Boolean.TRUE : null;
        return RuntimeHelpers.areEqual(booleanValue, Boolean.TRUE);
    }
}
