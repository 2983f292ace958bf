package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Lifecycle of the whole process: started with the first started activity and resumed with the
 * first resumed one.
 */
public final class ForegroundTracker implements LifecycleOwner {
    public final LifecycleRegistry registry = new LifecycleRegistry(this);
    public int startCount;
    public boolean firstStart = true;
    public int resumeCount;
    public boolean firstResume = true;

    /** ON_RESUME goes out once, on the first resumed activity. */
    public void notifyResumed() {
        // resumeCount counts every call and is never lowered here, and firstResume stays false
        // afterwards, so ON_RESUME goes out only once.
        ++resumeCount;
        if (resumeCount == 1 && firstResume) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
            firstResume = false;
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }
}
