package unnamed;

/** Shared context of a reader chain: its registry and the last reply a step left in "state". */
public final class ReaderContext {
    /** Reply slot a step fills while processing. */
    public static final class State {
        public Object reply;
    }

    public final ReaderRegistry target;
    /**
     * One slot for the whole chain, so a later reply replaces an earlier one.
     */
    public final State state = new State();

    public ReaderContext(ReaderRegistry target) {
        this.target = target;
    }
}
