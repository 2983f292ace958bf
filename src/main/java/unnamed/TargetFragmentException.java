package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.strictmode.Violation;

/**
 * Thrown when getting the target fragment of a {@link Fragment}.
 */
@SuppressWarnings("serial")
public final class TargetFragmentException extends Violation {

    /**
     * @param fragment the associated fragment
     */
    public TargetFragmentException(@NonNull Fragment fragment) {
        // The message uses the fragment's toString at construction, so it shows the fragment's
        // state at that moment.
        super(fragment,
            "Attempting to get target fragment from fragment " + fragment);
    }

}
