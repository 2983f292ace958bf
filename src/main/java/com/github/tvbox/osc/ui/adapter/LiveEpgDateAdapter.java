package com.github.tvbox.osc.ui.adapter;

/** The EPG dates (the last seven days, today last), the shown one marked. */
public class LiveEpgDateAdapter extends LiveListAdapter<String> {
    @Override
    protected String text(String item) {
        // Dates arrive as display text and are shown unchanged.
        return item;
    }
}
