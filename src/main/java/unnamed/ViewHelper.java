package unnamed;

import android.view.View;

import androidx.annotation.DoNotInline;

/**
 * Compat implementations of {@link android.view.View} methods.
 */
public abstract class ViewHelper {

  /**
   * Kept out of line so the call stays a separate method.
   */
  @DoNotInline
  public static void setVisibilityCompat(View view, int visibility) {
    // Argument order is visibility first, then the view.
    view.setTransitionVisibility(visibility);
  }
}
