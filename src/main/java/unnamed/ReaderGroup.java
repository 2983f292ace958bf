package unnamed;

/** A reader chain bound to its output. */
public final class ReaderGroup {
    /**
     * Both final: a group stays bound to one context and output.
     */
    public final ReaderContext listener;
    public final ReaderOutput sink;

    public ReaderGroup(ReaderContext listener, ReaderOutput sink) {
        this.listener = listener;
        this.sink = sink;
    }
}
