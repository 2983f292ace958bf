/*
 * Declares token acquisition by key, time advance, an exhaustion check, and capacity and window
 * queries.
 */
package unnamed;

public interface Throttle {
    boolean tryAcquire(Token key);

    void advance(long millis);

    boolean isExhausted();

    long getCapacity();

    long getWindowMillis();
}
