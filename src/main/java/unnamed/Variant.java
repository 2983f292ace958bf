package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.Xml;

import androidx.constraintlayout.widget.R;

import org.xmlpull.v1.XmlPullParser;

/** A {@code <Variant>} of a state: the layout used within a width and height range. */
public final class Variant {
    /**
     * NaN marks an unset bound. Every comparison with NaN is false, so an unset bound never
     * rejects a size.
     */
    public float minWidth = Float.NaN;
    public float maxWidth = Float.NaN;
    public float minHeight = Float.NaN;
    public float maxHeight = Float.NaN;
    /**
     * -1 when the Variant names no constraints resource.
     */
    public int resId = -1;

    public Variant(Context context, XmlPullParser parser) {
        TypedArray a = context.obtainStyledAttributes(Xml.asAttributeSet(parser), R.styleable.Variant);
        resId = a.getResourceId(R.styleable.Variant_constraints, resId);
        minWidth = a.getDimension(R.styleable.Variant_region_widthMoreThan, minWidth);
        maxWidth = a.getDimension(R.styleable.Variant_region_widthLessThan, maxWidth);
        minHeight = a.getDimension(R.styleable.Variant_region_heightMoreThan, minHeight);
        maxHeight = a.getDimension(R.styleable.Variant_region_heightLessThan, maxHeight);
        // Recycled after the last read; the TypedArray must not be read afterwards.
        a.recycle();
    }

    /** Whether the size lies in the range; an unset bound does not limit it. */
    public boolean matches(float width, float height) {
        // Negated comparisons: width 500 with min 600 fails, while with min NaN, 500 < NaN is
        // false and it passes.
        return !(width < minWidth) && !(width > maxWidth) && !(height < minHeight) && !(height > maxHeight);
    }
}
