package unnamed;

public abstract class ReflectedFields {
    public static final ObjectRef mapField;
    public static final ObjectRef sizeField;

    static {
        // Both lookups run once, at class initialisation, against MapHolder fields named "map" and
        // "size".
        mapField = FieldFinder.findField(MapHolder.class, "map");
        sizeField = FieldFinder.findField(MapHolder.class, "size");
    }
}
