package unnamed;

import android.view.View;

import com.github.tvbox.osc.widget.TvRecyclerView2;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

/**
 * Binding of the live source dialog (dialog_live): the root and its two lists, the sources of the
 * chosen group (urlList) and the groups (groupList).
 */
public final class DialogLiveBinding implements LayoutHolder {
    public final View root;
    /**
     * Holds only the chosen group's sources, so refill it when the group changes.
     */
    public final TvRecyclerView2 urlList;
    public final TvRecyclerView groupList;

    /**
     * Views are stored as given. The binding does not look them up by id.
     */
    public DialogLiveBinding(View root, TvRecyclerView2 urlList, TvRecyclerView groupList) {
        this.root = root;
        this.urlList = urlList;
        this.groupList = groupList;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
