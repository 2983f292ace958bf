/*
 * Forwards configuration changes for one activity to the layout component's callback, passing
 * along the value component.勿切买勿购付付全 returns for that activity; low-memory events are ignored.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;

public final class ConfigurationChangeListener implements ComponentCallbacks {

    public final androidx.window.layout.u5b9du76d2u5b8cu5168u514du8d39 layoutComponent;

    public final Activity activity;

    public ConfigurationChangeListener(androidx.window.layout.u5b9du76d2u5b8cu5168u514du8d39 layoutComponent, Activity activity) {
        this.layoutComponent = layoutComponent;
        this.activity = activity;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        Assertions.checkNotNullParameter(newConfig, "newConfig");
        androidx.window.layout.u5b9du76d2u5b8cu5168u514du8d39 component = layoutComponent;
        androidx.window.layout.ExtensionInterfaceCompat.ExtensionCallbackInterface callback = component.勿切买勿购付付全;

        // With no callback set, the change is dropped and that value is never computed.
        if (callback != null) {
            callback.onWindowLayoutChanged(activity, component.勿切买勿购付付全(activity));
        }
    }

    @Override
    public final void onLowMemory() {
    }

}
