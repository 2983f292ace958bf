package unnamed;

import android.app.Application;

/**
 * Lifecycle callbacks that watch an activity being recreated (appcompat ActivityRecreator role);
 * recreatingToken is the activity token being recreated, set from the main thread.
 */
public abstract class RecreationCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Not volatile, so read it on the main thread that sets it.
     */
    public Object recreatingToken;
}
