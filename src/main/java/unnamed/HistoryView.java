/*
 * View holder for a history screen: it keeps its image, two linear layouts and a TV RecyclerView
 * as final fields, and reports the outer rootLayout as the root view that LayoutHolder callers
 * attach.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

public final class HistoryView implements LayoutHolder {
    public final LinearLayout contentLayout;

    public final ImageView imageView;

    public final TvRecyclerView recyclerView;

    public final LinearLayout rootLayout;

    public HistoryView(ImageView imageView, LinearLayout rootLayout, LinearLayout contentLayout, TvRecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
