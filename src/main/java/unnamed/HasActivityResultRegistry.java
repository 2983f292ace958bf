/*
 * Lets an implementer expose one ActivityResultRegistry to code that needs it.
 */
package unnamed;

import androidx.activity.result.ActivityResultRegistry;

public interface HasActivityResultRegistry {

    ActivityResultRegistry getActivityResultRegistry();
}
