package com.github.tvbox.osc.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.VodCollect;

/** The favourites: poster and name. */
public class CollectAdapter extends BaseQuickAdapter<VodCollect, BaseViewHolder> {
    public CollectAdapter() {
        super(R.layout.item_grid);
    }

    @Override
    protected void convert(BaseViewHolder holder, VodCollect item) {
        holder.setText(R.id.tvName, item.name);
        ImageView thumb = holder.getView(R.id.ivThumb);
        // Glide.with(thumb) ties the load to this view, so a recycled row's earlier load is
        // replaced rather than landing on the wrong poster.
        Glide.with(thumb).load(item.pic).into(thumb);
    }
}
