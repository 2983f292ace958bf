package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.tvbox.osc.R;

/** The live channel panel's sources of the playing channel, the one playing marked. */
public final class ChannelSourceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public final LiveChannelDialog dialog;

    public ChannelSourceAdapter(int layout, int kind, LiveChannelDialog dialog) {
        super(layout);
        this.dialog = dialog;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tvName, item);
        // Only the row whose position equals the playing channel's source index is marked. When no
        // channel is playing, no row is marked.
        holder.itemView.setSelected(dialog.activity.channelItem != null
                && holder.getLayoutPosition() == dialog.activity.channelItem.getSourceIndex());
    }
}
