package com.github.tvbox.osc.ui.adapter;

import com.github.tvbox.osc.bean.LiveChannelGroup;

/** The live channel panel's groups, the chosen one marked. */
public class LiveChannelGroupAdapter extends LiveListAdapter<LiveChannelGroup> {
    @Override
    protected String text(LiveChannelGroup item) {
        // Each group row shows its name; the mark comes from LiveListAdapter.
        return item.getGroupName();
    }
}
