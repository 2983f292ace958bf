package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Sets a typeface with a style on a text view, run on the view's thread. kind is the caller's
 * task kind (1: a retrieved font).
 */
public final class ViewTypefaceTask implements Runnable {
    public final TextView view;
    public final Typeface typeface;
    public final int style;
    /**
     * Kept for the caller; run ignores it.
     */
    public final int kind;

    public ViewTypefaceTask(TextView view, Typeface typeface, int style, int kind) {
        this.view = view;
        this.typeface = typeface;
        this.style = style;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The style is applied on top of the given typeface. This must run on the view's thread.
        view.setTypeface(typeface, style);
    }
}
