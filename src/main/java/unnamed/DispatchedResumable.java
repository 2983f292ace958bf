package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A continuation that runs through a dispatcher (kotlinx.coroutines DispatchedContinuation shape); its own
 * toString describes it.
 */
public interface DispatchedResumable<T> extends Continuation<T> {
}
