/*
 * Stateless class with a shared instance in INSTANCE and no fields or methods of its own.
 */
package unnamed;

public final class EmptyHolder {
    public static final EmptyHolder INSTANCE = new EmptyHolder();
}
