/*
 * Immutable holder that pairs a component name with a binder in two public final fields.
 */
package unnamed;

import android.content.ComponentName;
import android.os.IBinder;

public final class ComponentBinderPair {
    public final ComponentName componentName;
    public final IBinder binder;

    public ComponentBinderPair(ComponentName componentName, IBinder binder) {
        this.componentName = componentName;
        this.binder = binder;
    }
}
