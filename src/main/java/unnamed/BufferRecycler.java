/*
 * Releases every stored element of the stack when the ViewModel is cleared, then empties the
 * stack.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public final class BufferRecycler extends ViewModel {
    public static final ReflectiveObjectFactory SIZE_HINT = new ReflectiveObjectFactory();
    public final ElementStack stack = new ElementStack();

    @Override
    public final void onCleared() {
        ElementStack stack = this.stack;
        int size = stack.size;
        for (int i = 0; i < size; i++) {
            RecycledElements.release(stack.elements[i]);
        }
        // The slots are nulled only after the release pass, so the array keeps no references, and
        // size 0 then marks the stack as empty.
        Object[] elements = stack.elements;
        for (int i = 0; i < size; i++) {
            elements[i] = null;
        }
        stack.size = 0;
    }
}
