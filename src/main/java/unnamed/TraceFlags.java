package unnamed;

/** Trace tag read before the emoji font's trace sections (TaskRunnable 18). */
public class TraceFlags {
    /**
     * A mutable static, shared by every reader in the process.
     */
    public static int tag;
}
