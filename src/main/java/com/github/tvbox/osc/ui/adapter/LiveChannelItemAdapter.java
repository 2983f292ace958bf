package com.github.tvbox.osc.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.LiveChannelItem;

/** The channels of a group, the playing one marked. */
public class LiveChannelItemAdapter extends BaseQuickAdapter<LiveChannelItem, BaseViewHolder> {
    private int selectedPosition = -1;

    public LiveChannelItemAdapter() {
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
    protected void convert(BaseViewHolder holder, LiveChannelItem item) {
        holder.setText(R.id.tvName, item.getChannelName());
        holder.itemView.setSelected(holder.getLayoutPosition() == selectedPosition);
    }
}
