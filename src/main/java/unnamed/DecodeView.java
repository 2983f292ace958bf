package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The decoder settings page: holds its binding and shows the player-type panel. Its rows
 * (llDecode, llIjkCache, llExoTunnel) are looked up by id under it.
 */
public class DecodeView extends FrameLayout {
    public final DecodeBinding holder;

    public DecodeView(Context context, DecodeBinding holder) {
        super(context);
        this.holder = holder;
        // addView throws if the root already has a parent, so one panel serves only one page.
        addView(holder.panel.root);
    }

    /** Lays the page out and redraws it after rows were shown or hidden. */
    public void refresh() {
        // Layout is requested first, and the invalidate then redraws with the new sizes.
        requestLayout();
        invalidate();
    }
}
