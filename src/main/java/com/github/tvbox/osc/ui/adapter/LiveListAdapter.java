package com.github.tvbox.osc.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.tvbox.osc.R;

/** A list of the live channel panel: one text a row, the selected row marked. */
public abstract class LiveListAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    /**
     * -1 means no row is marked.
     */
    private int selectedPosition = -1;

    public LiveListAdapter() {
        super(R.layout.item_live_channel_group);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Every row is redrawn, so the previously marked one is cleared too.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /** The text a row shows. */
    protected abstract String text(T item);

    @Override
    protected void convert(BaseViewHolder holder, T item) {
        holder.setText(R.id.tvName, text(item));
        // The layout position is compared, so the mark follows a place in the list, not an item.
        holder.itemView.setSelected(holder.getLayoutPosition() == selectedPosition);
    }
}
