/*
 * Serves as a Glide load target that draws results into one ImageView. Glide asks it for a size,
 * which SizeDetector supplies at once or later through a pre-draw listener; the running request is
 * kept as a tag on the view; load events show a placeholder, error image or result. resultKind
 * picks whether results are handled as Bitmap (0) or Drawable (any other value), and an Animatable
 * result starts on arrival and is paused and resumed by onStop and onStart.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.bumptech.glide.R;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

public final class ImageDisplayTarget extends LoadTargetBase {
    /**
     * Glide's own tag id, so setRequest and getRequest share one tag slot on the view.
     */
    public static final int viewTagKey = R.id.glide_custom_view_target_tag;
    public Animatable animatable;
    public final int resultKind;
    public final View view;
    public final SizeDetector sizeDetector;

    public ImageDisplayTarget(ImageView imageView, int type) {
        super();
        this.resultKind = type;
        // Rejects a null view before it is stored or measured.
        Assertions.checkNotNull(imageView, "Argument must not be null");
        this.view = imageView;
        this.sizeDetector = new SizeDetector(imageView);
    }

    @Override
    public final void getSize(SizeReadyCallback cb) {
        SizeDetector detector = this.sizeDetector;
        View targetView = detector.view;
        int paddingLeft = targetView.getPaddingLeft();
        int horizontalPadding = targetView.getPaddingRight() + paddingLeft;
        ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
        int layoutWidth = layoutParams != null ? layoutParams.width : 0;
        int width = detector.getTargetDimen(targetView.getWidth(), layoutWidth, horizontalPadding);
        int paddingTop = targetView.getPaddingTop();
        int verticalPadding = targetView.getPaddingBottom() + paddingTop;
        ViewGroup.LayoutParams heightParams = targetView.getLayoutParams();
        int layoutHeight = heightParams != null ? heightParams.height : 0;
        int height = detector.getTargetDimen(targetView.getHeight(), layoutHeight, verticalPadding);

        // A side counts as usable when positive or SIZE_ORIGINAL, and the callback fires now only
        // when both are; 300 by 200 fires at once while 300 by 0 waits.
        if(width > 0 || width == Target.SIZE_ORIGINAL) {
            if(height > 0 || height == Target.SIZE_ORIGINAL) {
                cb.onSizeReady(width, height);
                return;
            }
        }
        ArrayList callbacks = detector.callbacks;
        // The contains check keeps each callback registered once even if getSize is called again
        // with it.
        if(!callbacks.contains(cb)) {
            callbacks.add(cb);
        }

        // At most one pre-draw listener is added per detector; onLoadCleared removes it and resets
        // the field so a later request can add a new one.
        if(detector.preDrawListener == null) {
            ViewTreeObserver observer = targetView.getViewTreeObserver();
            SizeDetectorPreDrawListener preDrawListener = new SizeDetectorPreDrawListener(detector);

            detector.preDrawListener = preDrawListener;
            observer.addOnPreDrawListener(preDrawListener);
        }
    }

    @Override
    public final Request getRequest() {
        Object obj = this.view.getTag(viewTagKey);
        Request request = null;
        // No tag means no request yet, and null is returned.
        if(obj != null) {
            if(obj instanceof Request) {
                request = (Request)obj;

            } else {
                throw new IllegalArgumentException("You must not call setTag() on a view Glide is targeting");
            }
        }

        return request;
    }

    @Override
    public final void onLoadStarted(Drawable placeholder) {
        // The old result is dropped and its animation forgotten before the placeholder is shown.
        this.setResource(null);

        this.animatable = null;

        ((ImageView)this.view).setImageDrawable(placeholder);
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        this.setResource(null);

        this.animatable = null;

        ((ImageView)this.view).setImageDrawable(errorDrawable);
    }

    @Override
    public final void removeCallback(SizeReadyCallback sizeCallback) {
        this.sizeDetector.callbacks.remove(sizeCallback);
    }

    // Detaches pending size callbacks, stops any animation and shows the placeholder.
    @Override
    public final void onLoadCleared(Drawable placeholder) {
        SizeDetector detector = this.sizeDetector;
        ViewTreeObserver viewTreeObserver = detector.view.getViewTreeObserver();
        // ViewTreeObserver throws IllegalStateException once it is no longer alive, so removal is
        // skipped then; the detector is reset either way.
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnPreDrawListener(detector.preDrawListener);
        }
        detector.preDrawListener = null;
        detector.callbacks.clear();

        Animatable current = this.animatable;
        if (current != null) {
            current.stop();
        }

        setResource(null);
        this.animatable = null;

        ((ImageView) this.view).setImageDrawable(placeholder);
    }

    @Override
    public final void setRequest(final Request request) {
        this.view.setTag(ImageDisplayTarget.viewTagKey, request);
    }

    @Override
    public final void onResourceReady(Object resource) {
        setResource(resource);

        // Animated results start playing right away; any other result clears the field so onStart
        // and onStop do nothing.
        if(resource instanceof Animatable) {
            this.animatable = (Animatable)resource;

            this.animatable.start();
        } else {
            this.animatable = null;
        }
    }

    @Override
    public final void onStart() {
        Animatable current = this.animatable;
        if(current != null) {
            current.start();
        }
    }

    @Override
    public final void onStop() {
        Animatable current = this.animatable;
        if(current != null) {
            current.stop();
        }
    }

    @Override
    public final String toString() {
        return "Target for: " + this.view;
    }

    public final void setResource(Object resource) {
        // resultKind 0 casts to Bitmap and any other value to Drawable; null passes either cast,
        // which is how the load callbacks clear the image.
        switch (resultKind) {
            case 0:
                Bitmap bitmap = (Bitmap) resource;
                ((ImageView) this.view).setImageBitmap(bitmap);
                break;
            default:
                Drawable drawable = (Drawable) resource;
                ((ImageView) this.view).setImageDrawable(drawable);
                break;
        }
    }
}
