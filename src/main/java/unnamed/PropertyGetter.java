/*
 * Kotlin property reference for a property with one receiver parameter, built from an owner class,
 * a name and a signature string.
 */
package unnamed;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.PropertyReference1;
import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;

public final class PropertyGetter extends PropertyReference1 {
    /**
     * The owner must be a ClassBasedDeclarationContainer, since any other container makes the cast
     * throw.
     */
    public PropertyGetter(KDeclarationContainer ref, String name, String desc) {
        // The last argument is 0 when the ref is a KClass and 1 otherwise.
        super(CallableReference.NO_RECEIVER, ((ClassBasedDeclarationContainer) ref).getJClass(), name, desc, !(ref instanceof KClass) ? 1 : 0);
    }

    @Override
    public Object get(Object receiver) {
        getGetter();
        throw null;
    }

    public PropertyGetter(Class<?> clazz, String name, String desc, int flags) {
        super(CallableReference.NO_RECEIVER, clazz, name, desc, flags);
    }

    /**
     * Unlike the other constructors, this one stores the given receiver object instead of
     * NO_RECEIVER.
     */
    public PropertyGetter(Object mutableProperty, Class<?> clazz, String name, String desc, int flags) {
        super(mutableProperty, clazz, name, desc, flags);
    }
}
