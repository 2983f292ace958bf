package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.strictmode.Violation;

/**
 * Raised when an attempt is made to set retain instance for a fragment.
 * @see Fragment#setRetainInstance(boolean)
 */
public final class FragmentRetainException extends Violation {
    /**
     * Constructs a new instance of this class.
     * @param fragment the fragment on which the exception was thrown.
     */
    public FragmentRetainException(final Fragment fragment) {
        // The fragment's toString output is included in the message.
        super(fragment,
                "Attempting to set retain instance for fragment " + fragment);
    }
}
