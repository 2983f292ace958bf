package com.github.tvbox.osc.ui.adapter;

import com.github.tvbox.osc.bean.LiveChannelItem;

/** The channels of a group, the playing one marked. */
public class LiveChannelItemAdapter extends LiveListAdapter<LiveChannelItem> {
    @Override
    protected String text(LiveChannelItem item) {
        // Each channel row shows its name; the mark comes from LiveListAdapter.
        return item.getChannelName();
    }
}
