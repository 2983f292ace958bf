package unnamed;

/** A buffer handed back to its owner. */
public interface ReleasableBuffer {
}
