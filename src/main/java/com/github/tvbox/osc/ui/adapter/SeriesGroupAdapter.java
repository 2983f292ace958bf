package com.github.tvbox.osc.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.tvbox.osc.R;

/** The episode pages of a play source ("1-20", ...); the shown page's label carries the "@#@" mark. */
public class SeriesGroupAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SeriesGroupAdapter() {
        super(R.layout.item_series);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        boolean selected = item.startsWith("@#@");
        // "@#@1-20" shows as "1-20", marked; substring(3) drops exactly the three-character mark.
        holder.setText(R.id.tvSeries, selected ? item.substring(3) : item);
        holder.itemView.setSelected(selected);
    }
}
