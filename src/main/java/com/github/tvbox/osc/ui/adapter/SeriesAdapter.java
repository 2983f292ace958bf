package com.github.tvbox.osc.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.VodInfo;

/** One page of a play source's episodes, the playing one marked. */
public class SeriesAdapter extends BaseQuickAdapter<VodInfo.VodSeries, BaseViewHolder> {
    public SeriesAdapter() {
        super(R.layout.item_series);
    }

    @Override
    protected void convert(BaseViewHolder holder, VodInfo.VodSeries item) {
        holder.setText(R.id.tvSeries, item.name);
        // The mark comes from the item's own selected flag, so the row changes only once that flag
        // is changed and the row redrawn.
        holder.itemView.setSelected(item.selected);
    }
}
