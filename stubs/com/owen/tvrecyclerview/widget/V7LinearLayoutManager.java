// Stands in for com.owen.tvrecyclerview.widget.V7LinearLayoutManager (owen's TV RecyclerView library,
// not available from the registries here): a linear layout manager for TvRecyclerView.
package com.owen.tvrecyclerview.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class V7LinearLayoutManager extends LinearLayoutManager {
    public V7LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public V7LinearLayoutManager(int orientation) {
        super(null, orientation, false);
    }
}
