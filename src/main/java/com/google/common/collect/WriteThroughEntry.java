/*
 * Map entry that caches its key and value and, on setValue, first writes the new value into the
 * backing map and then updates its own copy, so the entry and map stay in step.
 */
package com.google.common.collect;

import java.util.Map;

public final class WriteThroughEntry extends AbstractMapEntry {
    public final MapMakerInternalMap backingMap;
    public final Object key;
    public Object value;

    public WriteThroughEntry(MapMakerInternalMap map, Object key, Object value) {
        super();
        this.backingMap = map;
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if(other instanceof Map.Entry) {
            Map.Entry e = (Map.Entry)other;
            // Compares by equals against any Map.Entry, so key and value must be non-null; a null
            // key or value here throws NullPointerException.
            return this.key.equals(e.getKey()) && this.value.equals(e.getValue());
        }

        return false;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        // XOR of key and value hashes keeps equal entries hashing equally, matching the Map.Entry
        // contract.
        return this.key.hashCode() ^ this.value.hashCode();
    }

    @Override
    public final Object setValue(Object newValue) {
        // The returned value comes from the map's put, not from the cached field.
        Object oldValue = this.backingMap.put(this.key, newValue);
        this.value = newValue;
        return oldValue;
    }
}
