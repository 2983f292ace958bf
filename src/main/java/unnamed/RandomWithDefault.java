package unnamed;

import kotlin.random.Random;

/**
 * Kotlin's {@link Random} with a static accessor for the shared default generator, which the
 * stdlib keeps behind a synthetic accessor Java can't call.
 */
public abstract class RandomWithDefault extends Random {
    /** The shared default random that {@code Random.Default} forwards to. */
    public static Random access$getDefaultRandom$cp() {
        // Returns the same shared Random.Default instance on every call.
        return Random.Default;
    }
}
