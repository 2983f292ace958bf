package com.google.common.collect;

public abstract class ReflectedFields {
    public static final Serialization.FieldSetter mapField;
    public static final Serialization.FieldSetter sizeField;

    static {
        // Both lookups run once, at class initialisation, against ImmutableMultimap fields named "map" and
        // "size".
        mapField = Serialization.getFieldSetter(ImmutableMultimap.class, "map");
        sizeField = Serialization.getFieldSetter(ImmutableMultimap.class, "size");
    }
}
