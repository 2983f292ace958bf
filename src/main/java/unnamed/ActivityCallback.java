/*
 * Callback interface that receives an Activity together with its window layout info.
 */
package unnamed;

import android.app.Activity;

public interface ActivityCallback {
    void onActivityReady(Activity activity, WindowLayoutInfo layoutInfo);
}
