/*
 * Provides static pass-throughs to View methods for state descriptions, content-capture importance
 * and the window insets controller. Each @DoNotInline call stays in its own method rather than
 * being inlined into callers. The class is abstract and keeps no state.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsetsController;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.WindowInsetsControllerCompat;

public abstract class ViewAccessibilityHelper {

    @DoNotInline
    public static void setStateDescription(View view, CharSequence charSequence) {
        view.setStateDescription(charSequence);
    }

    @DoNotInline
    public static CharSequence getStateDescription(View view) {
        return view.getStateDescription();
    }

    @DoNotInline
    public static void setContentCaptureImportance(View view, int n) {
        // The value is passed to View unchanged, so it should be one of View's
        // IMPORTANT_FOR_CONTENT_CAPTURE constants.
        view.setImportantForContentCapture(n);
    }

    @DoNotInline
    public static int getContentCaptureImportance(View view) {
        return view.getImportantForContentCapture();
    }

    @DoNotInline
    public static boolean isContentCaptureImportant(View view) {
        return view.isImportantForContentCapture();
    }

    @Nullable
    public static WindowInsetsControllerCompat getWindowInsetsController(@NonNull View view) {
        WindowInsetsController windowInsetsController = view.getWindowInsetsController();
        // A null controller from the view is returned as null rather than wrapped.
        return windowInsetsController != null ? WindowInsetsControllerCompat.toWindowInsetsControllerCompat(windowInsetsController) : null;
    }
}
