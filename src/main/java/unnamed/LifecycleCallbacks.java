package unnamed;

import android.app.Activity;

/**
 * Forwards activity lifecycle events to a ForegroundTracker.
 */
public final class LifecycleCallbacks extends ActivityLifecycleAdapter {
    final ForegroundTracker owner;

    public LifecycleCallbacks(ForegroundTracker foregroundTracker) {
        super();
        this.owner = foregroundTracker;
    }

    @Override  // unnamed.ActivityLifecycleAdapter
    public void onActivityPostResumed(Activity activity) {
        NullChecks.checkNotNullParameter(activity, "activity");
        this.owner.notifyResumed();
    }

    @Override  // unnamed.ActivityLifecycleAdapter
    public void onActivityPostStarted(Activity activity) {
        NullChecks.checkNotNullParameter(activity, "activity");
        ForegroundTracker tracker = this.owner;
        // ON_START fires once, on the first started activity, and firstStart blocks it from
        // repeating.
        ++tracker.startCount;
        if(tracker.startCount == 1 && tracker.firstStart) {
            tracker.registry.handleLifecycleEvent(LifecycleEvent.ON_START);
            tracker.firstStart = false;
        }
    }
}
