/*
 * Declares an empty interface with no methods that classes can implement.
 */
package unnamed;

public interface LiveCallback {
}
