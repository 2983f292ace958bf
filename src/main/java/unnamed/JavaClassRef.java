package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A class reference backed by a Java class (Kotlin ClassReference shape). {@link #functionArities} maps the
 * Kotlin function interfaces to their arity; {@link #classNames} maps Java class names to Kotlin names.
 */
public final class JavaClassRef implements TypeRef {
    /**
     * Both maps are filled in the static block, before any use of the class.
     */
    public static final Map<Class<?>, Integer> functionArities = new HashMap<>();
    public static final Map<String, String> classNames = new HashMap<>();

    static {
        // Listed in arity order, so each interface's index is its arity: Function0 at 0, up to
        // Function22 at 22.
        Class<?>[] functions = {
                kotlin.jvm.functions.Function0.class, kotlin.jvm.functions.Function1.class,
                kotlin.jvm.functions.Function2.class, kotlin.jvm.functions.Function3.class,
                kotlin.jvm.functions.Function4.class, kotlin.jvm.functions.Function5.class,
                kotlin.jvm.functions.Function6.class, kotlin.jvm.functions.Function7.class,
                kotlin.jvm.functions.Function8.class, kotlin.jvm.functions.Function9.class,
                kotlin.jvm.functions.Function10.class, kotlin.jvm.functions.Function11.class,
                kotlin.jvm.functions.Function12.class, kotlin.jvm.functions.Function13.class,
                kotlin.jvm.functions.Function14.class, kotlin.jvm.functions.Function15.class,
                kotlin.jvm.functions.Function16.class, kotlin.jvm.functions.Function17.class,
                kotlin.jvm.functions.Function18.class, kotlin.jvm.functions.Function19.class,
                kotlin.jvm.functions.Function20.class, kotlin.jvm.functions.Function21.class,
                kotlin.jvm.functions.Function22.class};
        for (int i = 0; i < functions.length; i++) {
            functionArities.put(functions[i], i);
            // The key is the Java interface name; for example, kotlin.jvm.functions.Function2 maps
            // to kotlin.Function2.
            classNames.put(functions[i].getName(), "kotlin.Function" + i);
        }
        // Each row holds the primitive name, the boxed class name and the Kotlin name.
        String[][] primitives = {
                {"boolean", "java.lang.Boolean", "kotlin.Boolean"}, {"char", "java.lang.Character", "kotlin.Char"},
                {"byte", "java.lang.Byte", "kotlin.Byte"}, {"short", "java.lang.Short", "kotlin.Short"},
                {"int", "java.lang.Integer", "kotlin.Int"}, {"float", "java.lang.Float", "kotlin.Float"},
                {"long", "java.lang.Long", "kotlin.Long"}, {"double", "java.lang.Double", "kotlin.Double"}};
        for (String[] p : primitives) {
            // Both Java names map to the same Kotlin type; for example, int and java.lang.Integer
            // both give kotlin.Int.
            classNames.put(p[0], p[2]);
            classNames.put(p[1], p[2]);
        }
        // Nested classes use the binary name with '$' that Class.getName gives, as in
        // java.util.Map$Entry.
        String[][] builtins = {
                {"java.lang.Object", "kotlin.Any"}, {"java.lang.String", "kotlin.String"},
                {"java.lang.CharSequence", "kotlin.CharSequence"}, {"java.lang.Throwable", "kotlin.Throwable"},
                {"java.lang.Cloneable", "kotlin.Cloneable"}, {"java.lang.Number", "kotlin.Number"},
                {"java.lang.Comparable", "kotlin.Comparable"}, {"java.lang.Enum", "kotlin.Enum"},
                {"java.lang.annotation.Annotation", "kotlin.Annotation"}, {"java.lang.Iterable", "kotlin.collections.Iterable"},
                {"java.util.Iterator", "kotlin.collections.Iterator"}, {"java.util.Collection", "kotlin.collections.Collection"},
                {"java.util.List", "kotlin.collections.List"}, {"java.util.Set", "kotlin.collections.Set"},
                {"java.util.ListIterator", "kotlin.collections.ListIterator"}, {"java.util.Map", "kotlin.collections.Map"},
                {"java.util.Map$Entry", "kotlin.collections.Map.Entry"}};
        for (String[] b : builtins) {
            // The three tables share no keys, so no later put replaces an earlier one.
            classNames.put(b[0], b[1]);
        }
    }

    public final Class<?> jClass;

    public JavaClassRef(Class<?> jClass) {
        this.jClass = jClass;
    }
}
