package unnamed;

import android.view.View;
import android.widget.TextView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.player.controller.VodController;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

/**
 * The views of the detail screen: the play sources (flagView), episode pages (groupView) and
 * episodes (seriesView), the loading and error text, and the detail player's controller.
 * sourceText is the address that replaces the playing episode's own (empty when none does).
 */
public final class DetailBinding implements LayoutHolder {
    public final View root;
    public final TvRecyclerView flagView;
    public final TvRecyclerView groupView;
    public final TvRecyclerView seriesView;
    public final TextView loadingView;
    /**
     * Not looked up by id here. It stays null until the detail player's controller is assigned.
     */
    public VodController playerView;
    public String sourceText = "";

    public DetailBinding(View root) {
        this.root = root;
        // All lookups run under root. An id not in the layout leaves its field null.
        flagView = root.findViewById(R.id.mGridViewFlag);
        groupView = root.findViewById(R.id.mSeriesGroupView);
        seriesView = root.findViewById(R.id.mGridView);
        loadingView = root.findViewById(R.id.tvLoading);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
