package unnamed;

import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.pm.PackageManager;
import android.view.View;

/**
 * Shared small helpers.
 */
public final class ArgumentChecks {

    /** The preferred intent when there is one, else the fallback. */
    public static Intent selectIntent(Intent preferred, Intent fallback) {
        // A null preferred intent gives fallback, which may itself be null.
        return preferred != null ? preferred : fallback;
    }

    /** The view of the given id in the layout under root, or null when the layout lacks it. */
    public static View findRequiredView(int id, View root) {
        // Nothing enforces the view's presence; callers must handle a null result.
        return root.findViewById(id);
    }

    /** Whether the app runs on a TV (television UI mode, or a leanback device). */
    public static boolean isTvDevice(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        // Either test is enough: television UI mode, or the leanback feature on a device that
        // reports another mode.
        return (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION)
                || context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);
    }

    /** The given fraction of the screen width, in pixels (1.0f gives the full width). */
    public static int screenFraction(Context context, float fraction) {
        // The cast truncates: fraction 0.5 on a 1081 px wide screen gives 540.
        return (int) (context.getResources().getDisplayMetrics().widthPixels * fraction);
    }

    /** Rejects a map entry with a null key or value. */
    public static void checkPair(Object key, Object value) {
        // The key is checked first, so an entry with both null reports the key.
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    /** An iterator's remove() is allowed only once after each next(). */
    public static void checkRemove(boolean canRemove) {
        // canRemove is false when remove() already ran after the last next(), or when next() never
        // ran.
        if (!canRemove) {
            throw new IllegalStateException("no calls to next() since the last call to remove()");
        }
    }
}
