package unnamed;

import androidx.fragment.app.Fragment;

public final class RetainInstanceException extends FragmentException {

  /**
   * A null fragment throws in checkedFragment before the message or the exception is built.
   */
  public RetainInstanceException(Fragment fragment) {
    super(
        fragment,
        "Attempting to get retain instance for fragment "
            + checkedFragment(fragment));
  }

  // Runs the null check before the message is built.
  private static Fragment checkedFragment(Fragment fragment) {
    Assertions.requireNotNull(fragment, "fragment");
    return fragment;
  }
}
