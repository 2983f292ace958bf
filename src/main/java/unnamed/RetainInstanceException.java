/*
 * Strict-mode Violation for a fragment whose retain-instance state is requested; the message
 * appends the fragment's string form after the checkNotNull call.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.strictmode.Violation;

public final class RetainInstanceException extends Violation {

  public RetainInstanceException(Fragment fragment) {
    super(
        fragment,
        "Attempting to get retain instance for fragment "
            + checkedFragment(fragment));
  }

  // Runs the null check before the message is built.
  private static Fragment checkedFragment(Fragment fragment) {
    Preconditions.checkNotNull(fragment, "fragment");
    return fragment;
  }
}
