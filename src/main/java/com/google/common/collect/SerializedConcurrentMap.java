/*
 * Serialization proxy for concurrent maps. writeObject writes the proxy's own fields and then the
 * map contents, and readObject reads them back in that same order. On reading, it builds a fresh
 * delegate from the stored builder settings and then refills it with the entries. readResolve then
 * hands back that rebuilt map in place of the proxy.
 */
package com.google.common.collect;

import com.google.common.base.Equivalence;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class SerializedConcurrentMap extends MapMakerInternalMap.AbstractSerializationProxy {

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        MapMaker builder = readMapMaker(in);
        // A builder that asks for a custom map gets one from MapMakerInternalMap.create; otherwise
        // a ConcurrentHashMap is built, with -1 read as unset, so an unset capacity becomes 16 and
        // an unset concurrency level becomes 4.
        delegate = builder.useCustomMap ?
                MapMakerInternalMap.create(builder) :
                new ConcurrentHashMap<>(builder.initialCapacity == -1 ? 16 : builder.initialCapacity,
                        0.75f,
                        builder.concurrencyLevel == -1 ? 4 : builder.concurrencyLevel);
        readEntries(in);
    }

    /**
     * Deserialization returns the rebuilt delegate, so callers never receive this proxy object.
     */
    private Object readResolve() {
        return delegate;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        writeMapTo(out);
    }

    private final static long serialVersionUID = 3;

    public SerializedConcurrentMap(
            MapMakerInternalMap.Strength keyStrength,
            MapMakerInternalMap.Strength valueStrength,
            Equivalence keyEquivalence,
            Equivalence valueEquivalence,
            int concurrencyLevel,
            ConcurrentMap<Object, Object> delegate) {
        super(
                keyStrength,
                valueStrength,
                keyEquivalence,
                valueEquivalence,
                concurrencyLevel,
                delegate);
    }
}
