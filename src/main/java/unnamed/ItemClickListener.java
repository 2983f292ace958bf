package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Group list of the live source dialog: a click shows the chosen group's sources in the URL list;
 * a long click removes the group's sources from the live history (the source in use stays).
 */
public final class ItemClickListener implements OnItemClickListener, OnItemLongClickListener {
    public final LiveSourceDialog dialog;
    public final UrlAdapter urlAdapter;
    public final PlayParseAdapter groupAdapter;

    /** For item clicks. */
    public ItemClickListener(LiveSourceDialog dialog, UrlAdapter urlAdapter, PlayParseAdapter groupAdapter) {
        this.dialog = dialog;
        this.urlAdapter = urlAdapter;
        this.groupAdapter = groupAdapter;
    }

    /** For item long clicks. */
    public ItemClickListener(LiveSourceDialog dialog, PlayParseAdapter groupAdapter, UrlAdapter urlAdapter) {
        this.dialog = dialog;
        this.urlAdapter = urlAdapter;
        this.groupAdapter = groupAdapter;
    }

    /** The group name of the item, without the "@@@" mark of the current group. */
    private String groupAt(int position) {
        String item = groupAdapter.getItem(position);
        // The current group is listed with a "@@@" prefix; substring(3) drops exactly those three
        // characters.
        return item.startsWith("@@@") ? item.substring(3) : item;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The group name must still be a key of the live groups, or urls is null.
        List<String> urls = LiveSourceConfig.getLiveGroups().get(groupAt(position));
        // The index is -1 when the source in use is not in this group.
        urlAdapter.setData(urls.indexOf(LiveSourceConfig.getCurrentLive().getUrl()), urls);
        ((DialogLiveBinding) dialog.binding).groupList.setSelectedPosition(position);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        String group = groupAt(position);
        // Each source of the group is taken out of the history one by one.
        for (String url : LiveSourceConfig.getLiveGroups().get(group)) {
            urlAdapter.listener.removeFromHistory(url);
        }
        // The groups are read again after the removals, because removing from the history can
        // change or drop this group.
        Map<String, List<String>> groups = LiveSourceConfig.getLiveGroups();
        List<String> left = groups.get(group);
        // A missing group means all of its sources went, so its row is removed and the URL list is
        // shown empty.
        if (left == null) {
            groupAdapter.removeAt(position);
            left = new ArrayList<>();
        }
        urlAdapter.setData(left.indexOf(LiveSourceConfig.getCurrentLive().getUrl()), left);
        // Returning true consumes the long click.
        return true;
    }
}
