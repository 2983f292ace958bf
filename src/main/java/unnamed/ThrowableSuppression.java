package unnamed;

import java.lang.reflect.Method;

public abstract class ThrowableSuppression {

    public static final Method addSuppressedMethod;

    static {
        // Looks up Throwable.addSuppressed(Throwable) reflectively
        Object obj = null;
        Method[] methods = Throwable.class.getMethods();
        ReflectionHelper.sort(methods);
        for (Method it : methods) {
            if (ReflectionHelper.isEqual(it.getName(), "addSuppressed")) {
                Class<?>[] parameterTypes = it.getParameterTypes();
                ReflectionHelper.requireNonNull((Object)parameterTypes, "getParameterTypes(...)");
                if (ReflectionHelper.isEqual(parameterTypes.length == 1 ? parameterTypes[0] : null, Throwable.class)) {
                    obj = it;
                    break;
                }
            }
        }
        addSuppressedMethod = (Method)obj;
        // This second scan only stops at getSuppressed and keeps nothing from it.
        for (Method it : methods) {
            if (ReflectionHelper.isEqual(it.getName(), "getSuppressed")) {
                break;
            }
        }
    }
}
