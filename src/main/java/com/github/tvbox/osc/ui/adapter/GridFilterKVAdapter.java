package com.github.tvbox.osc.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.tvbox.osc.R;

/** The values of one filter, the chosen one marked. */
public class GridFilterKVAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * -1 means no value is marked.
     */
    private int selected = -1;

    public GridFilterKVAdapter() {
        super(R.layout.item_grid_filter_value);
    }

    public void setSelected(int position) {
        selected = position;
        // A full refresh lets the old row lose its mark as the new one gains it.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.filterValue, item);
        holder.itemView.setSelected(holder.getLayoutPosition() == selected);
    }
}
