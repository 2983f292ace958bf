package unnamed;

import android.view.ViewTreeObserver;

/**
 * Pre-draw listener of a SizeDetector: each pass before drawing checks whether the view's size is
 * known yet. Drawing goes ahead either way.
 */
public final class SizeDetectorPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final SizeDetector detector;

    public SizeDetectorPreDrawListener(SizeDetector detector) {
        this.detector = detector;
    }

    @Override
    public boolean onPreDraw() {
        // May run many times before a size is known; checkCurrentSize returns early until then.
        detector.checkCurrentSize();
        // Returning false would cancel this frame's drawing.
        return true;
    }
}
