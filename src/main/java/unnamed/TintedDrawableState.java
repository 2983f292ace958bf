/*
 * Constant state for TintedDrawable, holding tint, tint mode, alpha, paint, bitmap and mirroring
 * settings. Both newDrawable overloads pass this same state object to a new TintedDrawable, so
 * drawables created from one state share these fields.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class TintedDrawableState extends android.graphics.drawable.Drawable.ConstantState {
    public PathRenderer baseState;
    public Bitmap bitmap;
    public ColorStateList defaultTint;
    public boolean mirrored;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public PorterDuff.Mode backupTintMode;
    public int alpha;
    public Paint paint;
    public boolean autoDither;
    public boolean hasTint;
    /**
     * Returned as-is by getChangingConfigurations; it stays 0 unless set from outside.
     */
    public int changingConfigs;

    @Override // android.graphics.drawable.Drawable.ConstantState
    public int getChangingConfigurations() {
        return this.changingConfigs;
    }

    public TintedDrawableState() {
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable(Resources res) {
        // The Resources argument is unused, so this gives the same result as the no-argument
        // overload.
        return new TintedDrawable(this);
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable() {
        return new TintedDrawable(this);
    }
}
