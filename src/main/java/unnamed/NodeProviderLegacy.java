package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Platform AccessibilityNodeProvider that forwards to a NodeProviderCompat.
 */
public class NodeProviderLegacy extends AccessibilityNodeProvider {
    /**
     * Receives every call; this class only unwraps the compat node infos it returns.
     */
    final NodeProviderCompat compat;

    public NodeProviderLegacy(NodeProviderCompat compat) {
        this.compat = compat;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        AccessibilityNodeInfoCompat info = compat.createAccessibilityNodeInfo(virtualViewId);
        // A null compat node, meaning no such virtual view, stays null instead of being unwrapped.
        return info == null ? null : info.unwrap();
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return compat.performAction(virtualViewId, action, arguments);
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        // Same null rule as createAccessibilityNodeInfo: no focused node gives null.
        AccessibilityNodeInfoCompat info = compat.findFocus(focus);
        return info == null ? null : info.unwrap();
    }
}
