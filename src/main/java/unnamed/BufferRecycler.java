package unnamed;

/**
 * Recycles buffers through an element stack; the stack's size field marks how many slots are in
 * use.
 */
public final class BufferRecycler extends TrackModel {
    public static final SizeHint SIZE_HINT = new SizeHint(17);
    public final ElementStack stack = new ElementStack();

    @Override
    public final void clear() {
        ElementStack stack = this.stack;
        int size = stack.size;
        if (size > 0) {
            RecycledElements.release(stack.elements[0]);
            throw null;
        }
        Object[] elements = stack.elements;
        for (int i = 0; i < size; i++) {
            elements[i] = null;
        }
        // An empty stack is recorded by size zero, and the backing array is kept.
        stack.size = 0;
    }
}
