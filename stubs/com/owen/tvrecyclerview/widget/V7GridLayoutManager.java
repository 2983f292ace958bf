// Stands in for com.owen.tvrecyclerview.widget.V7GridLayoutManager (owen's TV RecyclerView library,
// not available from the registries here): a grid layout manager for TvRecyclerView.
package com.owen.tvrecyclerview.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class V7GridLayoutManager extends GridLayoutManager {
    public V7GridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
