package unnamed;

/** One step of a reader chain; returns true when it handled the request. */
public interface ReaderStep {
    /**
     * True means the step handled the request.
     */
    boolean process(ReadState state, int index, ReaderOutput output, boolean playWhenReady, ReaderContext context);
}
