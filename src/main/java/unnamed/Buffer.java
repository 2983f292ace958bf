package unnamed;

/** A byte buffer of a fixed size; getIndex() is that size. */
public interface Buffer {
    /**
     * In BufferBase, the value given to the constructor; it never changes.
     */
    int getIndex();
}
