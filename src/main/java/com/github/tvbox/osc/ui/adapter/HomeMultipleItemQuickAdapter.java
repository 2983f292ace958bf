package com.github.tvbox.osc.ui.adapter;

/** The home screen's list adapter (the home issue's); a grid asks it how many columns an item spans. */
public class HomeMultipleItemQuickAdapter {
    public static int spanSizeOf(HomeMultipleItemQuickAdapter adapter, int position) {
        // Every item spans one column, whatever the position.
        return 1;
    }
}
