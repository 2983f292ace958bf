/*
 * Static wrappers, each marked @DoNotInline, that forward to a single View method. They cover
 * styleable attribute data, the content capture session, system gesture exclusion rects and the
 * accessibility delegate.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public abstract class ViewApiHelper {
    @DoNotInline
    public static void saveStyleableAttributes(@NonNull View view, @NonNull Context context, @NonNull int[] atts, @Nullable AttributeSet attrsSet, @NonNull TypedArray attrsArray, int defStyleAttr, int defStyleRes) {
        // All arguments are passed through unchanged, and attrsSet may be null, as its annotation
        // allows.
        view.saveAttributeDataForStyleable(context, atts, attrsSet, attrsArray, defStyleAttr, defStyleRes);
    }

    @DoNotInline
    public static void clearContentCaptureSession(View view, ContentCaptureSession captureSession) {
        // Always passes null, which detaches any content capture session from the view.
        view.setContentCaptureSession(null);
    }

    @DoNotInline
    public static ContentCaptureSession getContentCaptureSession(View view) {
        return view.getContentCaptureSession();
    }

    @DoNotInline
    public static void applyGestureExclusion(View view, List<Rect> rects) {
        // Replaces the view's system gesture exclusion rects with the given list.
        view.setSystemGestureExclusionRects(rects);
    }

    @DoNotInline
    public static List<Rect> getGestureExclusionRects(View view) {
        return view.getSystemGestureExclusionRects();
    }

    @DoNotInline
    public static View.AccessibilityDelegate getAccessibilityDelegate(View view) {
        return view.getAccessibilityDelegate();
    }
}
