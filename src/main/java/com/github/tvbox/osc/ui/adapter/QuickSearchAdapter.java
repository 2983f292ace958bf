package com.github.tvbox.osc.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.SiteBean;
import com.github.tvbox.osc.bean.VodInfo;

import unnamed.ChannelRepository;

/** The videos a quick search found, each with its site's name. */
public class QuickSearchAdapter extends BaseQuickAdapter<VodInfo, BaseViewHolder> {
    public QuickSearchAdapter() {
        super(R.layout.item_series);
    }

    @Override
    protected void convert(BaseViewHolder holder, VodInfo item) {
        SiteBean site = ChannelRepository.get().getSite(item.sourceKey);
        // Shows e.g. "Movie (SiteName)"; a key with no known site puts the raw sourceKey in the
        // brackets instead.
        holder.setText(R.id.tvSeries, item.name + " (" + (site == null ? item.sourceKey : site.getName()) + ")");
    }
}
