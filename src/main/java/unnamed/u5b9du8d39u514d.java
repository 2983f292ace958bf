package unnamed;

import kotlin.jvm.internal.Lambda;

/**
 * Base of the Kotlin lambda classes carried in the source: Kotlin's Lambda under this name,
 * the constructor taking the lambda's arity.
 */
public abstract class u5b9du8d39u514d extends Lambda {
    /**
     * arity is the lambda's parameter count, handed unchanged to Kotlin's Lambda.
     */
    public u5b9du8d39u514d(int arity) {
        super(arity);
    }
}
