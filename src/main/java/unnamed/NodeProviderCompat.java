package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Exposes a virtual view hierarchy for accessibility purposes. Holds the
 * platform provider object that forwards to this instance.
 */
public class NodeProviderCompat {

    public final Object mProvider;

    /**
     * Creates a new instance backed by a platform provider suited to the
     * running API level.
     */
    public NodeProviderCompat() {
        // API 26 and above get the newer platform provider; older levels get the legacy one. Both
        // forward back to this instance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mProvider = new NodeProviderApi26(this);
        } else {
            mProvider = new NodeProviderLegacy(this);
        }
    }

    /**
     * Wraps an existing {@link AccessibilityNodeProvider}.
     */
    public NodeProviderCompat(AccessibilityNodeProvider provider) {
        // The given provider is stored as is and this instance's own methods are not wired to it.
        mProvider = provider;
    }

    /**
     * Returns a {@link AccessibilityNodeInfoCompat} for the given virtual view.
     *
     * @param virtualViewId A client defined virtual view id.
     * @return The node info, or {@code null} by default.
     */
    public AccessibilityNodeInfoCompat createAccessibilityNodeInfo(int virtualViewId) {
        return null;
    }

    /**
     * Performs an accessibility action on a virtual view.
     *
     * @param virtualViewId A client defined virtual view id.
     * @param action        The action to perform.
     * @param arguments     Action arguments.
     * @return True if the action was performed; {@code false} by default.
     */
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    /**
     * Finds the {@link AccessibilityNodeInfoCompat} of the virtual view that has the given
     * kind of focus.
     *
     * @param focus The focus type.
     * @return The focused node info, or {@code null} by default.
     */
    public AccessibilityNodeInfoCompat findFocus(int focus) {
        return null;
    }

}
