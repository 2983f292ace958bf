/*
 * Forwards activity lifecycle callbacks to a ForegroundTracker. Each post-resume is passed on to
 * notifyResumed. Each post-start increments the tracker's startCount, and the tracker's registry
 * receives ON_START at most once while firstStart remains true.
 */
package unnamed;

import android.app.Activity;

import androidx.lifecycle.EmptyActivityLifecycleCallbacks;
import androidx.lifecycle.Lifecycle;

import kotlin.jvm.internal.Intrinsics;

public final class LifecycleCallbacks extends EmptyActivityLifecycleCallbacks {
    final ForegroundTracker owner;

    public LifecycleCallbacks(ForegroundTracker foregroundTracker) {
        super();
        this.owner = foregroundTracker;
    }

    @Override  // EmptyActivityLifecycleCallbacks
    public void onActivityPostResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.owner.notifyResumed();
    }

    @Override  // EmptyActivityLifecycleCallbacks
    public void onActivityPostStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ForegroundTracker tracker = this.owner;
        // The count is raised before the check, so the very first start sees 1.
        ++tracker.startCount;
        // Clearing firstStart after dispatch means a later count of 1 does not fire ON_START again
        // while the flag stays false.
        if(tracker.startCount == 1 && tracker.firstStart) {
            tracker.registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            tracker.firstStart = false;
        }
    }
}
