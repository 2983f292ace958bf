/*
 * Thin static wrappers over the platform back-invocation API that build a callback from a
 * Runnable, find a view's dispatcher and register or unregister the callback with it. The
 * dispatcher and the callback are passed as Object and cast inside, so passing any other type
 * fails with ClassCastException.
 */
package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public abstract class BackInvokedHelper {

    @DoNotInline
    public static void unregisterCallback(
            @NonNull Object dispatcher, @NonNull Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback(
                ((OnBackInvokedCallback) callback));
    }

    @DoNotInline
    @NonNull
    public static OnBackInvokedCallback createCallback(@NonNull Runnable callback) {
        callback = Objects.requireNonNull(callback);
        // The Runnable is null-checked first and then wrapped in RunnableWrapper with the value 3.
        return new RunnableWrapper(callback, 3);
    }

    /**
     * Every registration made here uses overlay priority.
     */
    @DoNotInline
    public static void registerCallback(@NonNull Object dispatcher, @NonNull Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_OVERLAY,
                ((OnBackInvokedCallback) callback));
    }

    @DoNotInline
    @Nullable
    public static OnBackInvokedDispatcher findDispatcher(@NonNull View view) {
        // May return null when the view has no dispatcher, so callers must check before
        // registering.
        return view.findOnBackInvokedDispatcher();
    }
}
