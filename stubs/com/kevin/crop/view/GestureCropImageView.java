// Stands in for com.kevin.crop.view.GestureCropImageView (the crop library's image view that the user
// zooms and drags under the crop frame; library not served here). Only the members the app calls.
package com.kevin.crop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GestureCropImageView extends ImageView {
    /** A double tap zooms by (max / min) ^ (1 / steps) of the current scale. */
    private static final int DOUBLE_TAP_SCALE_STEPS = 5;

    /** The zoom runnable posted last (the double-tap zoom in progress). */
    public Runnable 盒盒勿切盒;

    /**
     * Fixed here, whereas the crop library works both bounds out from the image and the crop
     * frame.
     */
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
        // This stub scales by any nonzero delta; the crop library applies a scale only while the
        // result stays between the minimum and maximum.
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

    private float targetAspectRatio = 1f;

    /** The width-to-height ratio of the crop frame. */
    public float getTargetAspectRatio() {
        return targetAspectRatio;
    }

    public void setTargetAspectRatio(float ratio) {
        targetAspectRatio = ratio;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        post(this::fillFrame);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fillFrame();
    }

    /** Scales the image to cover the crop frame, centred on it, as the crop view starts. */
    private void fillFrame() {
        if (!(getDrawable() instanceof BitmapDrawable) || getWidth() == 0) return;
        Bitmap image = ((BitmapDrawable) getDrawable()).getBitmap();
        RectF frame = frame();
        float scale = Math.max(frame.width() / image.getWidth(), frame.height() / image.getHeight());
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postTranslate(frame.centerX() - image.getWidth() * scale / 2, frame.centerY() - image.getHeight() * scale / 2);
        setImageMatrix(matrix);
    }

    /** The crop frame: the largest rectangle of the target ratio centred in the view. */
    private RectF frame() {
        float width = Math.min(getWidth(), getHeight() * targetAspectRatio);
        float height = width / targetAspectRatio;
        return new RectF((getWidth() - width) / 2, (getHeight() - height) / 2, (getWidth() + width) / 2, (getHeight() + height) / 2);
    }

    /**
     * The part of the image under the crop frame, in the image's own pixels; null when there is no
     * image or the frame misses it.
     */
    public Bitmap getCroppedImage() {
        if (!(getDrawable() instanceof BitmapDrawable) || getWidth() == 0) return null;
        Bitmap image = ((BitmapDrawable) getDrawable()).getBitmap();
        RectF frame = frame();
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        inverse.mapRect(frame);
        if (!frame.intersect(0, 0, image.getWidth(), image.getHeight())) return null;
        int w = Math.round(frame.width());
        int h = Math.round(frame.height());
        if (w <= 0 || h <= 0) return null;
        return Bitmap.createBitmap(image, Math.round(frame.left), Math.round(frame.top), Math.min(w, image.getWidth() - Math.round(frame.left)), Math.min(h, image.getHeight() - Math.round(frame.top)));
    }
}
