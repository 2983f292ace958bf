package unnamed;

import java.io.Serializable;

import kotlin.random.Random;

/**
 * What a serialized default random is written as; reading it back gives the shared
 * {@code Random.Default} again.
 */
public final class DefaultRandomHolder implements Serializable {
    /**
     * Fixed at 0. Changing it breaks reading instances that were already serialized.
     */
    private static final long serialVersionUID = 0L;
    public static final DefaultRandomHolder INSTANCE = new DefaultRandomHolder();

    private DefaultRandomHolder() {
    }

    /**
     * Java serialization calls this on read, so deserializing yields the shared Random.Default
     * instead of a new object.
     */
    private Object readResolve() {
        return Random.Default;
    }
}
