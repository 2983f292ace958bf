package unnamed;

/**
 * A Kotlin-style class reference (KClass shape).
 */
public interface TypeRef {
}
