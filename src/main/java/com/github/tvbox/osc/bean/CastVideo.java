package com.github.tvbox.osc.bean;

/** A video to cast: its name and URL. */
public class CastVideo {
    public final String name;
    public final String url;

    public CastVideo(String name, String url) {
        this.name = name;
        this.url = url;
    }

    /**
     * Same value as url; the name is not part of it.
     */
    public String getUri() {
        return url;
    }
}
