package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.tvbox.osc.R;

import java.util.List;

/**
 * Text list adapter; type 2 is the group list of the live source dialog, where a "@@@" prefix
 * marks the group of the source in use: shown without the prefix and highlighted.
 */
public final class PlayParseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public final int type;

    public PlayParseAdapter(int layoutResId, int type, List<String> data) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // The prefix is checked for every type, not only type 2; an item without it shows as is.
        boolean current = item.startsWith("@@@");
        holder.setText(R.id.tvPlayParse, current ? item.substring(3) : item);
        // Set on every bind because recycled rows would otherwise keep the previous row's
        // highlight.
        holder.itemView.setActivated(current);
    }
}
