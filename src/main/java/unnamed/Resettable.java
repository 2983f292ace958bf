package unnamed;

/** Restarts an adapter from its first item. */
public interface Resettable {
    /**
     * Unlike a refresh, this drops the current position and starts from the first item.
     */
    void resetAdapter();
}
