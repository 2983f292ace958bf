package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.ui.activity.DetailActivity;

import java.util.ArrayList;

/** Mode 0: a found video replaces the detail screen's one. Mode 1: a word is searched for. */
public final class SearchDialogItemClickListener implements OnItemClickListener {
    public final SearchWordDialog dialog;
    public final int mode;

    public SearchDialogItemClickListener(SearchWordDialog dialog, int mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The dialog must be shown from a DetailActivity, or this cast throws.
        DetailActivity activity = (DetailActivity) BaseDialog.unwrapActivity(dialog.getContext());
        if (mode == 0) {
            VodInfo vod = (VodInfo) adapter.getItem(position);
            dialog.dismiss();
            activity.sourceKey = vod.sourceKey;
            activity.vodId = vod.id;
            // Both fields are set before the reload. SearchCallable mode 0 reads them for the
            // detail request.
            DetailActivity.reloadDetail(activity);
            return;
        }
        // In mode 1 the item is the word itself. Old results are cleared before the new search
        // loads.
        activity.keyword = (String) adapter.getItem(position);
        dialog.searchAdapter.setNewData(new ArrayList<>());
        activity.loadSearchWords();
    }
}
