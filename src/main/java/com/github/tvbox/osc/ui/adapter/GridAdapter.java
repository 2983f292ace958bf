package com.github.tvbox.osc.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.VodInfo;

/** Videos of one category: poster and name in grid mode, the name alone in list mode. */
public class GridAdapter extends BaseQuickAdapter<VodInfo, BaseViewHolder> implements LoadMoreModule {
    public final boolean isList;

    public GridAdapter(boolean isList) {
        // List mode uses the text-only row layout, which has no poster view.
        super(isList ? R.layout.item_list : R.layout.item_grid);
        this.isList = isList;
    }

    /**
     * Asks listener for the next page when the list's last item shows. The list has its layout
     * manager by now: attached again, the adapter gives the loading footer a grid's whole row (so
     * the next page is asked for from the last item, not from the footer below it).
     */
    public void setOnLoadMoreListener(OnLoadMoreListener listener, RecyclerView recyclerView) {
        getLoadMoreModule().setOnLoadMoreListener(listener);
        // A preload number of 2 starts the request a little before the very end of the list.
        getLoadMoreModule().setPreLoadNumber(2);
        onAttachedToRecyclerView(recyclerView);
    }

    public void setLoadMoreView(BaseLoadMoreView view) {
        getLoadMoreModule().setLoadMoreView(view);
    }

    @Override
    protected void convert(BaseViewHolder holder, VodInfo item) {
        holder.setText(R.id.tvName, item.name);
        // List rows skip Glide since their layout has no ivThumb.
        if (!isList) {
            ImageView thumb = holder.getView(R.id.ivThumb);
            Glide.with(thumb).load(item.pic).into(thumb);
        }
    }
}
