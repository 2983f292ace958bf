package unnamed;

public final class EmitContinuation extends SuspendContinuationBase {
    int label;
    Object result;
    final Emitter emitter;

    public EmitContinuation(Emitter emitter, CoroutineContinuation continuation) {
        super(continuation);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set and the result is stored before emit is called again with
        // this object.
        this.label |= Integer.MIN_VALUE;
        return emitter.emit(null, this);
    }
}
