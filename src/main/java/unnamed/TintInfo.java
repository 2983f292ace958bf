/*
 * Mutable tint settings: a mode, a color list, and flags for whether a tint and a filter apply.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public final class TintInfo {
    public PorterDuff.Mode tintMode;
    public boolean hasTint = false;
    public boolean filterEnabled = false;
    public ColorStateList tintList = null;
}
