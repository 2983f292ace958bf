package unnamed;

import java.util.function.Consumer;

/**
 * A consumer that only checks that the given value is non-null.
 */
public final class NullCheckConsumer implements Consumer<Object> {
    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        // getClass() throws NullPointerException on null, and its result is discarded.
        obj.getClass();
    }
}
