package com.github.tvbox.osc.bean;

/** One result of the online subtitle search: a zip of subtitles (its entries listed on a click) or a subtitle file. */
public class Subtitle {
    private final String name;
    private final String url;
    private final boolean isZip;

    /**
     * The name and url are kept as given, with no checks.
     */
    public Subtitle(String name, String url, boolean isZip) {
        this.name = name;
        this.url = url;
        this.isZip = isZip;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public boolean getIsZip() {
        return isZip;
    }
}
