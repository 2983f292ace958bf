/*
 * Serialized form of an ImmutableMap's key set. When the object is deserialized, readResolve
 * replaces it with the key set of the stored map.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;

import java.io.Serializable;

public final class KeySetSerializer implements Serializable {
    private static final long serialVersionUID = 0;
    final ImmutableMap map;

    public KeySetSerializer(ImmutableMap keyedMap) {
        this.map = keyedMap;
    }

    public Object readResolve() {
        return this.map.keySet();
    }
}
