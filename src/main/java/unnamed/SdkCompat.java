/*
 * Shared state for a reflective method lookup, plus a flag for API level 27 or above.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public abstract class SdkCompat {

    public static Method reflectedMethod;

    public static boolean reflectionFailed;

    public static final boolean isAtLeastApi27 = 26 < Build.VERSION.SDK_INT;

}
