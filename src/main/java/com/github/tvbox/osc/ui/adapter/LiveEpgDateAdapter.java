package com.github.tvbox.osc.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.tvbox.osc.R;

/** The EPG dates (the last seven days, today last), the shown one marked. */
public class LiveEpgDateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int selectedPosition = -1;

    public LiveEpgDateAdapter() {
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
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tvName, item);
        holder.itemView.setSelected(holder.getLayoutPosition() == selectedPosition);
    }
}
