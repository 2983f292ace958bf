package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An iterator whose subclass computes each next element in computeNext, and sets state to
 * State.DONE when there is none left.
 */
public abstract class AbstractSplitIterator implements Iterator {
    public enum State { READY, NOT_READY, DONE, FAILED }

    /**
     * Starts NOT_READY, so the first hasNext calls computeNext.
     */
    public State state = State.NOT_READY;
    private Object next;

    public abstract Object computeNext();

    @Override
    public final boolean hasNext() {
        // After a failure, hasNext and next both throw IllegalStateException.
        if (state == State.FAILED) {
            throw new IllegalStateException();
        }
        switch (state) {
            case DONE:
                return false;
            case READY:
                return true;
            default:
        }
        // FAILED while computing, so an exception from computeNext leaves the iterator unusable.
        state = State.FAILED;
        next = computeNext();
        // computeNext marks the end by setting DONE; its return value is then dropped.
        if (state != State.DONE) {
            state = State.READY;
            return true;
        }
        return false;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        state = State.NOT_READY;
        Object result = next;
        // Clearing next drops the iterator's reference to the returned element.
        next = null;
        return result;
    }
}
