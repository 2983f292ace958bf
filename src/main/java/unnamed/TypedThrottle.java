package unnamed;

import java.util.List;

/**
 * A child of a {@link CompositeSchedule}: a throttle together with the track types (1, 2, 4, ...)
 * it serves. Every call goes to the wrapped throttle.
 */
public final class TypedThrottle implements Throttle {
    public final Throttle throttle;
    /**
     * Raw list of served track types; getTypes returns this same list, not a copy.
     */
    public final List types;

    public TypedThrottle(Throttle throttle, List types) {
        this.throttle = throttle;
        this.types = types;
    }

    public List getTypes() {
        return types;
    }

    /**
     * Pure delegation, with no state kept here: the wrapped throttle alone decides acquiring,
     * exhaustion, capacity and window.
     */
    @Override
    public boolean tryAcquire(Token key) {
        return throttle.tryAcquire(key);
    }

    @Override
    public void advance(long millis) {
        throttle.advance(millis);
    }

    @Override
    public boolean isExhausted() {
        return throttle.isExhausted();
    }

    @Override
    public long getCapacity() {
        return throttle.getCapacity();
    }

    @Override
    public long getWindowMillis() {
        return throttle.getWindowMillis();
    }
}
