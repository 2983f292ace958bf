/*
 * Sets a view's bounds through View.setLeftTopRightBottom; after the first NoSuchMethodError,
 * every instance skips the call because the flag is static.
 */
package unnamed;

import android.view.View;

public class ViewOffsetCompat extends BaseOffsetHelper {
    public static boolean nativeAvailable = true;

    public ViewOffsetCompat(int preference) {
        super(preference);
    }

    @Override
    public void applyViewOffset(View view, int left, int top, int right, int bottom) {
        // Once the flag is false this method does nothing, leaving the view's bounds unchanged.
        if(ViewOffsetCompat.nativeAvailable) {
            try {
                view.setLeftTopRightBottom(left, top, right, bottom);
            }
            catch(NoSuchMethodError e) {
                // Stop trying once the method turns out to be missing.
                ViewOffsetCompat.nativeAvailable = false;
            }
        }
    }
}
