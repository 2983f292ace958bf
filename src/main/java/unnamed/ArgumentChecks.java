package unnamed;

import android.content.Intent;
import android.view.View;

/**
 * Shared small helpers.
 */
public final class ArgumentChecks {

    /** The preferred intent when there is one, else the fallback. */
    public static Intent selectIntent(Intent preferred, Intent fallback) {
        return preferred != null ? preferred : fallback;
    }

    /** The view of the given id in the layout under root, or null when the layout lacks it. */
    public static View findRequiredView(int id, View root) {
        return root.findViewById(id);
    }
}
