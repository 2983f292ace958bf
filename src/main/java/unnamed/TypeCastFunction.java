/*
 * Singleton Kotlin one-argument function that narrows a ConstantsBase to ValueHolder and returns
 * null for anything else.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TypeCastFunction extends Lambda implements Function1 {
    public static final TypeCastFunction INSTANCE = new TypeCastFunction();

    public TypeCastFunction() {
        super(1);
    }

    public final ValueHolder invoke(ConstantsBase manager) {
        // A null input fails instanceof, so it also yields null; the generic invoke casts its
        // argument before delegating here.
        return manager instanceof ValueHolder ? (ValueHolder) manager : null;
    }

    @Override
    public Object invoke(Object p1) {
        return invoke((ConstantsBase) p1);
    }
}
