/*
 * Records a fragment strict-mode violation raised when a fragment is added through a <fragment>
 * tag, and keeps the target container for inspection.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.strictmode.Violation;

public final class FragmentTagException extends Violation {
    private final ViewGroup parentContainer;

    public FragmentTagException(Fragment fragment, ViewGroup container) {
        super(fragment, "Attempting to use <fragment> tag to add fragment " + fragment + " to container " + container);
        this.parentContainer = container;
    }

    public final ViewGroup getParentContainer() {
        return this.parentContainer;
    }
}
