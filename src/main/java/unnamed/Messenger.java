package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * Shared one-line helpers that callers reach under this name: posting a payload-less event of a
 * type on the bus, and joining two strings.
 */
public final class Messenger {
    /** Posts an event of the given type with no payload. */
    public static void send(int type, EventBus bus) {
        // The payload is null, so receivers get only the type.
        bus.post(new RefreshEvent(type, null));
    }

    public static String concat(String first, String second) {
        // Throws NullPointerException if either string is null.
        return first.concat(second);
    }
}
