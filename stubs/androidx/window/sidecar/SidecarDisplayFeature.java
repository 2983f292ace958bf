// Stands in for androidx.window.sidecar.SidecarDisplayFeature, the device-supplied Sidecar
// interface that androidx.window compiles against but does not ship: a display feature
// (fold or hinge) and the rectangle it covers.
package androidx.window.sidecar;

import android.graphics.Rect;

public final class SidecarDisplayFeature {
    private Rect rect = new Rect();

    public Rect getRect() {
        return rect;
    }
}
