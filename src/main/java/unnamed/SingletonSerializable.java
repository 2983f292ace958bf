/*
 * Serializable singleton whose readResolve swaps any deserialized copy for the shared instance.
 */
package unnamed;

import java.io.Serializable;

public final class SingletonSerializable implements Serializable {
    public static final SingletonSerializable instance = new SingletonSerializable();

    private Object readResolve() {
        return instance;
    }
}
