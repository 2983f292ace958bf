package unnamed;

import android.window.OnBackInvokedCallback;

import androidx.activity.OnBackPressedCallback;

/**
 * A platform back callback (API 33+) that hands the back event on: kind 0 to an
 * {@link OnBackPressedCallback}, kind 3 to a {@link Runnable}.
 */
public final class RunnableWrapper implements OnBackInvokedCallback {
    public final Object target;
    public final int kind;

    public RunnableWrapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onBackInvoked() {
        // Any kind other than 0 is taken as a Runnable. A target of the wrong type throws
        // ClassCastException only when back is invoked.
        if (kind == 0) {
            ((OnBackPressedCallback) target).handleOnBackPressed();
        } else {
            ((Runnable) target).run();
        }
    }
}
