package unnamed;

import androidx.activity.result.ActivityResultRegistry;

/** Holder of an activity-result registry (androidx ActivityResultRegistryOwner shape). */
public interface RegistryOwner {
    /**
     * Implementers return the ActivityResultRegistry that result contracts are launched through.
     */
    ActivityResultRegistry getSupportFragmentManager();
}
