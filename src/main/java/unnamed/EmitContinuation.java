/*
 * A coroutine continuation that resumes a flow emit. When resumed, it stores the result and calls
 * emit again with a null value, passing itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation extends ContinuationImpl {
    int label;
    Object result;
    final FlowCollector emitter;

    public EmitContinuation(FlowCollector emitter, Continuation continuation) {
        super(continuation);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, which Kotlin's compiled suspend code reads to tell a resumed
        // call from a fresh one.
        this.label |= Integer.MIN_VALUE;
        return emitter.emit(null, this);
    }
}
