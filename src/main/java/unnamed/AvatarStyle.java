package unnamed;

import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.shapes.Shape;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * How a LetterAvatar looks. A size, stroke width or text size of -1 means "fit the bounds".
 */
public final class AvatarStyle {
    /** The light sans-serif face, made on first use. */
    public static final Lazy DEFAULT_TYPEFACE = LazyKt.lazy(LightTypefaceProvider.INSTANCE);
    /** No inner cut-out for rounded shapes. */
    public static final RectF DEFAULT_INSET = null;

    public String letter;
    public int fillColor;
    /**
     * -1 means fit the bounds; width, height and textSize use the same rule.
     */
    public int strokeWidth;
    public int borderColor;
    public int width;
    public int height;
    public Shape shape;
    public Typeface typeface;
    public int textSize;
    public float radius;
}
