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

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public ArrayList<String> getChannelUrls() {
        return channelUrls;
    }

    /** The names the source list shows: 源1, 源2, ... */
    public ArrayList<String> getChannelSourceNames() {
        ArrayList<String> names = new ArrayList<>();
        for (int i = 1; i <= channelUrls.size(); i++) names.add("源" + i);
        return names;
    }

    /**
     * Not checked against the number of URLs.
     */
    public void setSourceIndex(int sourceIndex) {
        this.sourceIndex = sourceIndex;
    }

    public int getSourceIndex() {
        return sourceIndex;
    }

    public int getSourceNum() {
        return channelUrls.size();
    }

    /** The URL of the source now chosen. */
    public String getUrl() {
        // Throws IndexOutOfBoundsException when sourceIndex is not below the URL count, including
        // when there are no URLs.
        return channelUrls.get(sourceIndex);
    }
}
