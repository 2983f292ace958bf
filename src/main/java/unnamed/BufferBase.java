package unnamed;

/** Base of the buffer kinds: keeps the size given at construction. */
public abstract class BufferBase implements Buffer {
    /**
     * Final: set once in the constructor, so getIndex always returns it.
     */
    public final int index;

    public BufferBase(int index) {
        this.index = index;
    }

    @Override
    public int getIndex() {
        return index;
    }
}
