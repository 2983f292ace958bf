package unnamed;

/**
 * Something that holds a resource to be released.
 */
public interface Releasable {
    /** Runs a collector in this scope; only the flows implement it. */
    default Object dispatch(ValueCollector collector, ResumeHandle resumeHandle) {
        // The default throws, so only flows may be dispatched to.
        throw new UnsupportedOperationException();
    }
}
