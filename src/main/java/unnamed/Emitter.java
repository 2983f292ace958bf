package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuation;

/** A FlowHelper waiting in collect() for the channel's next value. */
public final class Emitter {
    final FlowHelper iterator;
    final CancellableContinuation cont;

    public Emitter(FlowHelper iterator, CancellableContinuation cont) {
        this.iterator = iterator;
        this.cont = cont;
    }

    /** Hands the value over and resumes the waiting collect() with true. */
    void resume(Object element) {
        iterator.state = element;
        Function1 transform = iterator.source.transform;
        cont.resume(Boolean.TRUE, transform == null ? null : new ContinuationWrapper(transform, element, cont.getContext()));
    }
}
