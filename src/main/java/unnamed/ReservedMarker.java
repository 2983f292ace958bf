/*
 * Declares an empty interface; implementing it adds no methods or state.
 */
package unnamed;

public interface ReservedMarker {

}
