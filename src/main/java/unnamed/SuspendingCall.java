package unnamed;

/** A collector run in a scope: passes each value on to the wrapped collector. */
public class SuspendingCall implements ValueCollector {
    public final ValueCollector collector;
    public final ScopeHolder scope;

    public SuspendingCall(ValueCollector collector, ScopeHolder scope) {
        this.collector = collector;
        this.scope = scope;
    }

    @Override
    public Object emit(Object value, ResumeHandle resumeHandle) {
        // scope is stored but not used here; each value goes straight to collector with the same
        // resume handle.
        return collector.emit(value, resumeHandle);
    }
}
