/*
 * A Collection view over an AbstractMultimap whose behaviour is picked by kind. Kind 0 treats
 * elements as Map.Entry key-value pairs, tested and removed through the map's containsEntry and
 * remove(key, value). Any other kind treats elements as the map's values. Every operation forwards
 * to the map, so the view stores nothing itself, and clear and size act the same for both kinds.
 */
package com.google.common.collect;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

/**
 * kind 0 makes this an entry view of the multimap, any other kind a value view; both write through
 * to the map.
 */
public class MapViewCollection extends AbstractCollection {
    public final int kind;
    public final AbstractMultimap map;

    @Override
    public final void clear() {
        switch (kind) {
            case 0:
                map.clear();
                return;
            default:
                map.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object o) {
        switch (kind) {
            case 0:
                boolean containsEntry;
                // An object that is not a Map.Entry can never match an entry view, so it yields
                // false without consulting the map.
                if (o instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) o;
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    containsEntry = map.containsEntry(key, value);
                } else {
                    containsEntry = false;
                }
                return containsEntry;
            default:
                return map.containsValue(o);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0:
                return map.entryIterator();
            default:
                return map.valueIterator();
        }
    }

    @Override
    public boolean remove(Object o) {
        switch (kind) {
            case 0:
                boolean remove;
                // Non-entry arguments are rejected up front, so the map is left untouched and
                // false is returned.
                if (o instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) o;
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    remove = map.remove(key, value);
                } else {
                    remove = false;
                }
                return remove;
            default:
                // Value views use AbstractCollection.remove, which walks iterator(), here the
                // map's valueIterator, and removes the first equal value through that iterator.
                return super.remove(o);
        }
    }

    @Override
    public final int size() {
        switch (kind) {
            case 0:
                return map.size();
            default:
                return map.size();
        }
    }

    public MapViewCollection(AbstractMultimap multiMap, int kind) {
        super();
        this.kind = kind;
        this.map = multiMap;
    }
}
