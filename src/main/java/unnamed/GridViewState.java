/*
 * Plain holder for a TvRecyclerView grid's adapter, column, selected position, title, focus flag
 * and item view, with no behaviour.
 */
package unnamed;

import android.view.View;

import com.github.tvbox.osc.ui.adapter.GridAdapter;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public final class GridViewState {
    public TvRecyclerView recyclerView;
    public GridAdapter adapter;
    public int column;

    public int position;
    public String title;
    public boolean hasFocus;
    public View itemView;
}
