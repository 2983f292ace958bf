package unnamed;

import java.io.Closeable;
import java.io.IOException;

/**
 * Releases an element that a recycler drops.
 */
public final class RecycledElements {

    public static void release(Object element) {
        // Only Closeable elements are closed; close errors are ignored and other elements are left
        // untouched.
        if (element instanceof Closeable) {
            try {
                ((Closeable) element).close();
            } catch (IOException ignored) {
            }
        }
    }
}
