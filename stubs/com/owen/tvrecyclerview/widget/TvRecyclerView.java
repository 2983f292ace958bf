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

    /** Spacing between items: vertical, then horizontal, in pixels. */
    public void 盒付购付付(int vertical, int horizontal) {
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(android.graphics.Rect outRect, android.view.View view, RecyclerView parent, State state) {
                outRect.set(horizontal / 2, vertical / 2, horizontal / 2, vertical / 2);
            }
        });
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

    private unnamed.ItemSelector itemListener;

    /**
     * Reports focus moving over the items to the listener: an item losing the focus goes to
     * setUnselectedColor, one gaining it to updateParseItemColor. Clicks stay with the adapter.
     */
    public void setOnItemListener(unnamed.ItemSelector listener) {
        itemListener = listener;
    }

    /** A click on an item's view, passed on to the item listener as an item click. */
    public void onClick(android.view.View itemView) {
        int position = getChildAdapterPosition(itemView);
        if (itemListener != null && position != NO_POSITION) itemListener.onItemClick(position, itemView);
    }

    @Override
    public void onChildAttachedToWindow(android.view.View child) {
        super.onChildAttachedToWindow(child);
        if (itemListener == null) return;
        child.setOnFocusChangeListener((v, hasFocus) -> {
            int position = getChildAdapterPosition(v);
            if (position == NO_POSITION) return;
            if (hasFocus) itemListener.updateParseItemColor(position, v);
            else itemListener.setUnselectedColor(position, v);
        });
    }
}
