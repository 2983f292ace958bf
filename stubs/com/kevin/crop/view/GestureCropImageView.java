// Stands in for com.kevin.crop.view.GestureCropImageView (the crop library's image view that the user
// zooms and drags under the crop frame; library not served here). Only the members the app calls.
package com.kevin.crop.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GestureCropImageView extends ImageView {
    /** A double tap zooms by (max / min) ^ (1 / steps) of the current scale. */
    private static final int DOUBLE_TAP_SCALE_STEPS = 5;

    /** The zoom runnable posted last (the double-tap zoom in progress). */
    public Runnable 盒盒勿切盒;

    private final float minScale = 1f;
    /** Ten times the smallest scale, as the crop library allows. */
    private final float maxScale = 10f;

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The image is placed by its matrix alone, so scale and translate show as set.
        setScaleType(ScaleType.MATRIX);
    }

    public float getMaxScale() {
        return maxScale;
    }

    /** The image matrix's scale (the length of its transformed x axis). */
    public float getCurrentScale() {
        float[] values = new float[9];
        getImageMatrix().getValues(values);
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    public float getDoubleTapTargetScale() {
        return getCurrentScale() * (float) Math.pow(maxScale / minScale, 1f / DOUBLE_TAP_SCALE_STEPS);
    }

    /** Scales the image by deltaScale about (px, py) in view coordinates. */
    public void postScale(float deltaScale, float px, float py) {
        if (deltaScale != 0) {
            Matrix matrix = new Matrix(getImageMatrix());
            matrix.postScale(deltaScale, deltaScale, px, py);
            setImageMatrix(matrix);
        }
    }

    /** Moves the image by (deltaX, deltaY) pixels. */
    public void 切切完费免购免(float deltaX, float deltaY) {
        if (deltaX != 0 || deltaY != 0) {
            Matrix matrix = new Matrix(getImageMatrix());
            matrix.postTranslate(deltaX, deltaY);
            setImageMatrix(matrix);
        }
    }
}
