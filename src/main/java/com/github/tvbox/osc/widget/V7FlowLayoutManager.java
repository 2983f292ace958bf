package com.github.tvbox.osc.widget;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

/** Lays items out left to right, starting a new line where the next one would not fit. */
public class V7FlowLayoutManager extends RecyclerView.LayoutManager {

    public V7FlowLayoutManager(Context context, int orientation) {
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        // The usable width ends before the right padding; items must not cross it.
        int width = getWidth() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        // Every item is laid out on each pass, visible or not, starting again from position 0.
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            // The item's place takes its margins too (layoutDecoratedWithMargins lays it out inside them).
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + params.leftMargin + params.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + params.topMargin + params.bottomMargin;
            // A new line starts only when the item would overflow and the line already holds
            // something, so an item wider than the row gets a line of its own instead of wrapping
            // forever. With a usable width of 300 and items 120 wide, the third starts at x 240;
            // 240 + 120 > 300, so it moves down.
            if (x + w > width && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            layoutDecoratedWithMargins(child, x, y, x + w, y + h);
            x += w;
            // A line is as tall as its tallest item, margins included.
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
