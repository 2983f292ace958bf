package com.github.tvbox.osc.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.LiveChannelGroup;

/** The live channel panel's groups, the chosen one marked. */
public class LiveChannelGroupAdapter extends BaseQuickAdapter<LiveChannelGroup, BaseViewHolder> {
    private int selectedPosition = -1;

    public LiveChannelGroupAdapter() {
        super(R.layout.item_live_channel_group);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveChannelGroup item) {
        holder.setText(R.id.tvName, item.getGroupName());
        holder.itemView.setSelected(holder.getLayoutPosition() == selectedPosition);
    }
}
