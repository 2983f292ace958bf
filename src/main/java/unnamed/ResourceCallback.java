package unnamed;

import com.bumptech.glide.load.engine.Resource;

/** Told when a Glide resource is taken into use and when it is given back. */
public interface ResourceCallback {
    /**
     * Paired with onResourceReleased for each resource taken into use.
     */
    void onResourceAcquired(Resource resource);

    void onResourceReleased(Resource resource);
}
