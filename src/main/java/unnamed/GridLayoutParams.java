/*
 * RecyclerView layout params that also carry a span index and span size for each child, so a grid
 * layout can place it; every constructor just passes through to the superclass.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class GridLayoutParams extends RecyclerView.LayoutParams {
    public int spanIndex;

    public int spanSize;

    public GridLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridLayoutParams(int width, int height) {
        super(width, height);
    }

    public GridLayoutParams(ViewGroup.MarginLayoutParams params) {
        super(params);
    }
}
