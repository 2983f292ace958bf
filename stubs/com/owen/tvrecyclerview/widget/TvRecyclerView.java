// Stands in for com.owen.tvrecyclerview.widget.TvRecyclerView (owen's TV RecyclerView library,
// not available from the registries here): a RecyclerView for TV screens.
package com.owen.tvrecyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class TvRecyclerView extends RecyclerView {
    /** Set when the adapter reports that its data changed. */
    public boolean 勿买宝完买勿全付;

    public TvRecyclerView(Context context) {
        super(context);
    }

    public TvRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TvRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private int selectedPosition = -1;

    /** Marks the item at this position as selected: it takes the focus once it is laid out. */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        post(() -> {
            ViewHolder holder = findViewHolderForAdapterPosition(selectedPosition);
            if (holder != null) {
                holder.itemView.requestFocus();
            }
        });
    }
}
