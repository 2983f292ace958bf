package unnamed;

import android.os.IBinder;

import java.lang.reflect.Method;

/**
 * ActivityThread's performStopActivity methods (appcompat ActivityRecreator role): the variant
 * taking a reason string, and the (token, saveState) one; each is null where the platform lacks it.
 */
public final class RecreationMethods {
    /**
     * Looked up once at class load; each is null where that signature is missing.
     */
    public static final Method performStopWithReason = find(IBinder.class, boolean.class, String.class);
    public static final Method performStop = find(IBinder.class, boolean.class);

    private RecreationMethods() {
    }

    private static Method find(Class<?>... parameterTypes) {
        try {
            Method method = Class.forName("android.app.ActivityThread")
                    .getDeclaredMethod("performStopActivity", parameterTypes);
            // setAccessible lets invoke succeed even when the method is not public.
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}
