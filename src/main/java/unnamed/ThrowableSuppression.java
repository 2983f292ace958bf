/*
 * When the class loads, looks up the public Throwable.addSuppressed method that takes a single
 * Throwable and keeps it in addSuppressedMethod. The field stays null if no such method is found.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;

public abstract class ThrowableSuppression {

    public static final Method addSuppressedMethod;

    static {
        // Looks up Throwable.addSuppressed(Throwable) reflectively
        Object found = null;
        Method[] methods = Throwable.class.getMethods();
        Intrinsics.checkNotNull(methods);
        for (Method it : methods) {
            if (Intrinsics.areEqual(it.getName(), "addSuppressed")) {
                Class<?>[] parameterTypes = it.getParameterTypes();
                Intrinsics.checkNotNullExpressionValue((Object)parameterTypes, "getParameterTypes(...)");
                // Only a method with exactly one parameter of type Throwable is accepted; any
                // other overload compares null against Throwable.class and fails.
                if (Intrinsics.areEqual(parameterTypes.length == 1 ? parameterTypes[0] : null, Throwable.class)) {
                    found = it;
                    break;
                }
            }
        }
        addSuppressedMethod = (Method)found;
        for (Method it : methods) {
            if (Intrinsics.areEqual(it.getName(), "getSuppressed")) {
                break;
            }
        }
    }
}
