package unnamed;

import android.view.View;

import com.github.tvbox.osc.ui.adapter.GridAdapter;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

/** A home grid put aside under a newer one: its view, adapter and paging state. */
public class PageState {
    public String sortId;
    public TvRecyclerView gridView;
    public GridAdapter gridAdapter;
    public int page;
    public int pageCount;
    public boolean loading;
    public View footerView;
}
