/*
 * Font-loading callback that records the retrieved typeface on the pending request and then
 * applies it to a text view held through a weak reference.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Build;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import java.lang.ref.WeakReference;

public final class FontRetrievalCallback extends ResourcesCompat.FontCallback {
    public final FontRequestWrapper target;
    public final int requestedWeight;
    public final int flags;
    public final WeakReference viewRef;

    public FontRetrievalCallback(FontRequestWrapper target, int requestedWeight, int flags, WeakReference viewRef) {
        this.target = target;
        this.requestedWeight = requestedWeight;
        this.flags = flags;
        this.viewRef = viewRef;
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        Typeface font = typeface;
        // On API 28 and later, a weight other than -1 rebuilds the font with that weight, with
        // italic taken from bit 2 of flags: flags 2 or 3 give italic, flags 1 does not.
        if (Build.VERSION.SDK_INT >= 28 && this.requestedWeight != -1) {
            font = Typeface.create(font, this.requestedWeight, (this.flags & 2) != 0);
        }
        final FontRequestWrapper request = this.target;
        // An inactive request discards the font and leaves the view untouched.
        if (!request.active) return;
        request.typeface = font;
        final TextView textView = (TextView) this.viewRef.get();
        // The view may have been garbage-collected since the request began; in that case nothing
        // more is done.
        if (textView == null) return;
        final int style = request.style;
        // An attached view gets the font through a posted ViewTypefaceTask, while a detached view
        // has it set directly.
        if (textView.isAttachedToWindow()) {
            // 通过 post 切换线程
            textView.post(new ViewTypefaceTask(textView, font, style, 1));
        } else {
            textView.setTypeface(font, style);
        }

    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        // empty
    }
}
