// Stands in for androidx.window's SidecarCompat under the obfuscated name the app's code uses
// (ConfigurationChangeListener): the extension callback that layout changes are reported to, and
// the window layout of an activity, read from the served SidecarCompat. window 1.0.0 has no class
// of this name, and SidecarCompat is final with its callback private, so it can't be joined directly.
package androidx.window.layout;

import android.app.Activity;

public final class u5b9du76d2u5b8cu5168u514du8d39 {
    public final SidecarCompat sidecar;

    /** Where layout changes are reported; null while nobody listens. */
    public ExtensionInterfaceCompat.ExtensionCallbackInterface 勿切买勿购付付全;

    public u5b9du76d2u5b8cu5168u514du8d39(SidecarCompat sidecar) {
        this.sidecar = sidecar;
    }

    /** The activity's current window layout (its fold and hinge features). */
    public WindowLayoutInfo 勿切买勿购付付全(Activity activity) {
        return sidecar.getWindowLayoutInfo(activity);
    }
}
