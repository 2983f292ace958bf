/*
 * Bridges a polling FlowSource into a suspending check that reports whether a value is available.
 * The latest poll result sits in state, where the POLL_FAILED_STATE sentinel means nothing is
 * cached. collect first tries a fast path without suspending. If that fails, it builds a
 * cancellable continuation and loops until one of two things happens: a poll succeeds and the
 * continuation resumes with TRUE, or the source's isCancelled check accepts the Emitter. In the
 * second case a CollectTask is registered to run on cancellation and the caller stays suspended.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.internal.DispatchedContinuation;

public final class FlowHelper {
    public final FlowSource source;
    /**
     * Holds the last polled value and must be treated as empty while it equals POLL_FAILED_STATE;
     * a successful poll is left here so the next collect call returns TRUE at once.
     */
    public Object state;

    public FlowHelper(FlowSource sourceFlow) {
        this.source = sourceFlow;
        this.state = StringDecoder.POLL_FAILED_STATE;
    }

    /**
     * Returns TRUE at once if a value is cached or the first poll gets one. Otherwise it waits on
     * continuation.
     */
    public final Object collect(Continuation frame) {
        if (state != StringDecoder.POLL_FAILED_STATE) {
            return Boolean.TRUE;
        }
        
        FlowSource sourceFlow = this.source;
        // The fast path polls once more before any continuation is built, so a ready value never
        // costs a suspension.
        Object next = sourceFlow.next();
        state = next;
        
        if (next != StringDecoder.POLL_FAILED_STATE) {
            return Boolean.TRUE;
        }
        
        Continuation intercepted = IntrinsicsKt.intercepted(frame);
        CancellableContinuationImpl continuation;
        
        // A dispatched continuation may hand back a reusable CancellableContinuationImpl, which is
        // reused only while active; otherwise a fresh one is made in resume mode 2 (reusable)
        // instead of mode 1.
        if (!(intercepted instanceof DispatchedContinuation)) {
            continuation = new CancellableContinuationImpl(intercepted, 1);
        } else {
            CancellableContinuationImpl existing = ((DispatchedContinuation) intercepted).claimReusableCancellableContinuation$kotlinx_coroutines_core();
            if (existing != null && existing.isActive()) {
                continuation = existing;
            } else {
                continuation = new CancellableContinuationImpl(intercepted, 2);
            }
        }
        
        Emitter flowCollector = new Emitter(this, continuation);
        
        // Failed polls retry. The loop ends either by subscribing a CollectTask or by resuming
        // continuation once a poll succeeds.
        while (true) {
            // Registering CollectTask as the cancellation handler ties the Emitter's subscription
            // to this continuation, so cancelling the caller runs that task.
            if (sourceFlow.isCancelled(flowCollector)) {
                CollectTask childScope = new CollectTask(sourceFlow, flowCollector);
                continuation.invokeOnCancellation(childScope);
                break;
            }
            
            next = sourceFlow.next();
            state = next;
            if (next == StringDecoder.POLL_FAILED_STATE) {
                continue;
            }
            
            // With a transform set, the polled value is wrapped with the continuation's context
            // for the resume call; without one, resume gets null.
            Function1 transform = sourceFlow.transform;
            ContinuationWrapper wrapperOrNull = transform != null 
                ? new ContinuationWrapper(transform, next, continuation.getContext()) 
                : null;
            continuation.resume(Boolean.TRUE, wrapperOrNull);
            break;
        }
        
        // Gives TRUE when resume already ran inside the loop, or the suspension marker so the
        // coroutine waits for a later resume.
        return continuation.getResult();
    }
}
