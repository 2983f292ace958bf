package com.github.tvbox.osc.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.ParseBean;

/** List of parsers by name; the colors of the selected and default entries are set by its item listener. */
public class ParseAdapter extends BaseQuickAdapter<ParseBean, BaseViewHolder> {

    public ParseAdapter() {
        super(R.layout.item_parse);
    }

    @Override
    protected void convert(BaseViewHolder holder, ParseBean item) {
        // Only the name is bound here; the row's colors are left to the item listener.
        holder.setText(R.id.tvParse, item.getName());
    }
}
