package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * state caches the last polled value. POLL_FAILED_STATE means nothing is cached.
 */
public final class FlowHelper {
    public final FlowSource source;
    public Object state;

    public FlowHelper(FlowSource sourceFlow) {
        this.source = sourceFlow;
        this.state = StringDecoder.POLL_FAILED_STATE;
    }

    /**
     * Returns TRUE at once if a value is cached or the first poll gets one. Otherwise it waits on
     * mode.
     */
    public final Object collect(Options frame) {
        if (state != StringDecoder.POLL_FAILED_STATE) {
            return Boolean.TRUE;
        }
        
        FlowSource sourceFlow = this.source;
        Object next = sourceFlow.next();
        state = next;
        
        if (next != StringDecoder.POLL_FAILED_STATE) {
            return Boolean.TRUE;
        }
        
        Options intercepted = Assertions.checkOptions(frame);
        PreloadMode mode;
        
        if (!(intercepted instanceof Deferred)) {
            mode = new PreloadMode(1, intercepted);
        } else {
            PreloadMode existing = (PreloadMode) ((Deferred) intercepted).resolve();
            if (existing != null && existing.isActive()) {
                mode = existing;
            } else {
                mode = new PreloadMode(2, intercepted);
            }
        }
        
        Emitter flowCollector = new Emitter(this, mode);
        
        // Failed polls retry. The loop ends either by subscribing a CollectTask or by resuming
        // mode once a poll succeeds.
        while (true) {
            if (sourceFlow.isCancelled(flowCollector)) {
                CollectTask childScope = new CollectTask(sourceFlow, flowCollector);
                mode.subscribe(childScope);
                break;
            }
            
            next = sourceFlow.next();
            state = next;
            if (next == StringDecoder.POLL_FAILED_STATE) {
                continue;
            }
            
            Function1 transform = sourceFlow.transform;
            ContinuationWrapper wrapperOrNull = transform != null 
                ? new ContinuationWrapper(transform, next, mode.context) 
                : null;
            mode.resume(Boolean.TRUE, mode.mode, wrapperOrNull);
            break;
        }
        
        return mode.awaitResult();
    }
}
