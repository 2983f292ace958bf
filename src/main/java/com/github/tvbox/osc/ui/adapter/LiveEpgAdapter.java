package com.github.tvbox.osc.ui.adapter;

/** A day's programmes of the playing channel ("HH:mm title"). */
public class LiveEpgAdapter extends LiveListAdapter<String> {
    @Override
    protected String text(String item) {
        // Items arrive already formatted as "HH:mm title" and are shown unchanged.
        return item;
    }
}
