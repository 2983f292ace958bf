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
    public LinkedHashMap<String, List<VodSeries>> seriesMap = new LinkedHashMap<>();
    public String playFlag;
    public int playIndex;
    public String playerCfg = "";

    /** One episode: its name and its play URL. */
    public static class VodSeries implements Serializable {
        public String name;
        public String url;

        public VodSeries(String name, String url) {
            this.name = name;
            this.url = url;
        }
    }
}
