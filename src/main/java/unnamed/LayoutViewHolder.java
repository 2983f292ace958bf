/*
 * Holds a FrameLayout and a title TextView, and getRoot hands back the frame as the root view that
 * LayoutHolder callers receive.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class LayoutViewHolder implements LayoutHolder {
    public final FrameLayout layout;
    public final TextView title;

    public LayoutViewHolder(FrameLayout frameLayout, TextView textView) {
        this.layout = frameLayout;
        this.title = textView;
    }

    @Override // unnamed.LayoutHolder
    public final View getRoot() {
        return this.layout;
    }
}
