package com.github.tvbox.osc.bean;

import java.util.ArrayList;

/** One live TV channel: its name and its source URLs, one of which is playing. */
public class LiveChannelItem {
    private String channelName;
    private ArrayList<String> channelUrls = new ArrayList<>();
    private int sourceIndex;

    public String getChannelName() {
        return channelName;
    }

    public int getSourceIndex() {
        return sourceIndex;
    }

    public int getSourceNum() {
        return channelUrls.size();
    }

    /** The URL of the source now chosen. */
    public String getUrl() {
        return channelUrls.get(sourceIndex);
    }
}
