package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws the bitmap cached in its TintedDrawableState over its bounds, tinted by the state's tint
 * list and mode, mirrored for right-to-left layouts when the state asks for it.
 */
public final class TintedDrawable extends Drawable {
    public final TintedDrawableState state;
    private ColorFilter colorFilter;

    public TintedDrawable(TintedDrawableState state) {
        this.state = state;
    }

    @Override
    public void draw(Canvas canvas) {
        TintedDrawableState s = state;
        // Nothing is drawn until the state has a bitmap.
        if (s.bitmap == null) {
            return;
        }
        Rect bounds = getBounds();
        Paint paint = paint();
        // A colour filter set on the drawable wins over the tint list.
        paint.setColorFilter(colorFilter != null ? colorFilter : tintFilter());
        int save = canvas.save();
        if (s.mirrored && getLayoutDirection() == android.util.LayoutDirection.RTL) {
            // Translating and then flipping maps x to left + right - x, so the bounds land on
            // themselves: bounds 10..110 send 10 to 110.
            canvas.translate(bounds.left + bounds.right, 0);
            canvas.scale(-1f, 1f);
        }
        canvas.drawBitmap(s.bitmap, null, bounds, paint);
        // Restores the matrix, so the mirroring doesn't carry into later drawing on the canvas.
        canvas.restoreToCount(save);
    }

    private ColorFilter tintFilter() {
        if (state.tintList == null) {
            return null;
        }
        // Falls back to the list's default colour when no entry matches the current state.
        int color = state.tintList.getColorForState(getState(), state.tintList.getDefaultColor());
        // SRC_IN is used when the state sets no mode.
        PorterDuff.Mode mode = state.tintMode != null ? state.tintMode : PorterDuff.Mode.SRC_IN;
        return new PorterDuffColorFilter(color, mode);
    }

    /** The shared paint, made on first use (opaque until setAlpha). */
    private Paint paint() {
        // The paint lives on the state, so drawables built on the same state share it and its
        // alpha.
        if (state.paint == null) {
            state.paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        }
        return state.paint;
    }

    @Override
    public void setAlpha(int alpha) {
        state.alpha = alpha;
        paint().setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Always reported as translucent, whatever the bitmap or alpha.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }
}
