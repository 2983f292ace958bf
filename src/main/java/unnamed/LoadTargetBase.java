package unnamed;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide Target whose subclasses take a finished resource through the one-argument
 * onResourceReady; the transition Glide passes along is not used.
 */
public abstract class LoadTargetBase implements Target {
    public abstract void onResourceReady(Object resource);

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        // The transition is dropped, so this target applies no Glide transition.
        onResourceReady(resource);
    }

    /**
     * Empty because the target holds nothing to release.
     */
    @Override
    public void onDestroy() {
    }
}
