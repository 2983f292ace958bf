package com.github.tvbox.osc.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.VodInfo;

/** A video's play sources, the playing one marked. */
public class SeriesFlagAdapter extends BaseQuickAdapter<VodInfo.VodSeriesFlag, BaseViewHolder> {
    public SeriesFlagAdapter() {
        super(R.layout.item_series);
    }

    @Override
    protected void convert(BaseViewHolder holder, VodInfo.VodSeriesFlag item) {
        holder.setText(R.id.tvSeries, item.name);
        // Marked from item.selected; changing the flag alone does not redraw the row.
        holder.itemView.setSelected(item.selected);
    }
}
