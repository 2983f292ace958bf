package com.github.tvbox.osc.bean;

import java.util.ArrayList;

/** A group of live channels; a name written "name_password" asks for the password before it opens. */
public class LiveChannelGroup {
    private final String groupName;
    private final String groupPassword;
    private final ArrayList<LiveChannelItem> liveChannels = new ArrayList<>();

    public LiveChannelGroup(String name) {
        // Splits at the last underscore: "Sports_1234" gives name "Sports" and password "1234",
        // and "a_b_c" gives "a_b" and "c". No underscore, or one only at index 0, means no
        // password.
        int split = name.lastIndexOf('_');
        groupName = split > 0 ? name.substring(0, split) : name;
        groupPassword = split > 0 ? name.substring(split + 1) : "";
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupPassword() {
        return groupPassword;
    }

    public ArrayList<LiveChannelItem> getLiveChannels() {
        return liveChannels;
    }

    /** The channel of this name, made and added when the group lacks it: a second line of a name adds a source. */
    public LiveChannelItem channel(String name) {
        for (LiveChannelItem item : liveChannels) {
            // Linear search with exact, case-sensitive matching.
            if (item.getChannelName().equals(name)) return item;
        }
        LiveChannelItem item = new LiveChannelItem();
        item.setChannelName(name);
        liveChannels.add(item);
        return item;
    }
}
