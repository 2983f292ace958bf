package com.github.tvbox.osc.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.Subtitle;

import java.util.ArrayList;
import java.util.List;

/** The online subtitle search's results by name, loading the next page as the list reaches its end. */
public class SubtitleAdapter extends BaseQuickAdapter<Subtitle, BaseViewHolder> implements LoadMoreModule {

    public SubtitleAdapter() {
        super(R.layout.item_subtitle);
    }

    @Override
    protected void convert(BaseViewHolder holder, Subtitle item) {
        holder.setText(R.id.tvName, item.getName());
    }

    /** Lists a copy of data: the dialog keeps the list it is given as its own (allSubtitles) and adds each page to both. */
    @Override
    public void setNewData(List<Subtitle> data) {
        // A null list is passed on as null, not turned into an empty copy.
        super.setNewData(data == null ? null : new ArrayList<>(data));
    }

    public void loadMoreComplete() {
        getLoadMoreModule().loadMoreComplete();
    }

    public void loadMoreEnd() {
        // Tells the list that no further page exists.
        getLoadMoreModule().loadMoreEnd();
    }

    public void setEnableLoadMore(boolean enable) {
        // False stops the list from asking for more pages.
        getLoadMoreModule().setEnableLoadMore(enable);
    }
}
