/*
 * Value type for a window's list of display features, with equality, hash and text all derived
 * from that list.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class WindowLayoutInfo {
    public final List displayFeatures;

    public WindowLayoutInfo(List displayFeatures) {
        Intrinsics.checkNotNullParameter(displayFeatures, "displayFeatures");
        this.displayFeatures = displayFeatures;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        // An exact class match is required, so a subclass instance is never equal.
        if (!WindowLayoutInfo.class.equals(other.getClass())) return false;
        WindowLayoutInfo that = (WindowLayoutInfo) other;
        return Intrinsics.areEqual(this.displayFeatures, that.displayFeatures);
    }

    @Override
    public final int hashCode() {
        return this.displayFeatures.hashCode();
    }

    @Override
    public final String toString() {
        // With no limit (-1) and no transform, features a and b print as WindowLayoutInfo{
        // DisplayFeatures[a, b] }.
        return CollectionsKt.joinToString(this.displayFeatures, ", ", "WindowLayoutInfo{ DisplayFeatures[", "] }", -1, "...", null);
    }
}
