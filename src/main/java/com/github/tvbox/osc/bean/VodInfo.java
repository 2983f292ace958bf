package com.github.tvbox.osc.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * A video on the detail page: its name, its episode lists by play source (flag), the source and
 * episode being played, and the player config saved for it (JSON text).
 */
public class VodInfo implements Serializable {
    public String id;
    public String sourceKey;
    public String name;
    public String pic;
    /**
     * LinkedHashMap keeps the play sources in insertion order, and seriesFlags follows that order.
     */
    public LinkedHashMap<String, List<VodSeries>> seriesMap = new LinkedHashMap<>();
    public String playFlag;
    public int playIndex;
    public String playerCfg = "";
    /** The video's description. */
    public String des;
    /** The play sources in seriesMap's order, the playing one selected. */
    public List<VodSeriesFlag> seriesFlags = new ArrayList<>();
    /** Whether the episode lists are shown last episode first. */
    public boolean reverseSort;

    /** Turns every episode list around. */
    public void reverse() {
        // Reverses each list in place, so calling this twice restores the order. reverseSort and
        // playIndex are not changed here; the caller keeps them in step.
        for (List<VodSeries> series : seriesMap.values()) java.util.Collections.reverse(series);
    }

    /** One play source (flag) of the video. */
    public static class VodSeriesFlag implements Serializable {
        public String name;
        public boolean selected;

        public VodSeriesFlag(String name) {
            this.name = name;
        }
    }

    /** One episode: its name and its play URL. */
    public static class VodSeries implements Serializable {
        public String name;
        public String url;
        public boolean selected;

        public VodSeries(String name, String url) {
            this.name = name;
            this.url = url;
        }
    }
}
