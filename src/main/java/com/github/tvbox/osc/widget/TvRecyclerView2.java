package com.github.tvbox.osc.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

/**
 * The app's own TvRecyclerView, used in layouts (the URL list of the live source dialog).
 */
public class TvRecyclerView2 extends TvRecyclerView {
    public TvRecyclerView2(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument constructor for the view declared in XML.
     */
    public TvRecyclerView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TvRecyclerView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
