package com.github.tvbox.osc.bean;

/**
 * One site (video source) of the loaded config's "sites" list. searchable and changeable are 0
 * (off) or 1 (on) as in the config; both default to on.
 */
public class SiteBean {
    private String key;
    private Integer searchable;
    private Integer changeable;

    public String getKey() {
        return key;
    }

    public boolean isSearchable() {
        // Only an explicit 0 turns searching off; a missing value (null) counts as on.
        return searchable == null || searchable != 0;
    }

    /** Whether the site takes part in switching the source of a video. */
    public boolean isChangeable() {
        return changeable == null || changeable != 0;
    }

    private String name;
    private String api;
    private int type;
    private String click;

    /** The site's API kind (1: the JSON site API; 3: a crawler). */
    public int getType() {
        return type;
    }

    /** The script ("click") that sniffing runs on the site's pages before the parser's script; null for none. */
    public String getClickSelector() {
        return click;
    }

    public String getName() {
        return name;
    }

    /** The site's API address (config "api"). */
    public String getUrl() {
        return api;
    }

    private Style style;

    /** How the site's videos are laid out (config "style"); a grid of portrait posters when unset. */
    public Style getStyle() {
        // Unset gives a new default Style on each call: type null (posters) and ratio 0
        // (portrait). Changes to it are not kept.
        return style == null ? new Style() : style;
    }

    /** A site's layout: type "list" shows rows of names, else posters; ratio above 1 is landscape. */
    public static class Style {
        private String type;
        private float ratio;

        public boolean isList() {
            // The match is exact and case-sensitive; null or any other type shows posters.
            return "list".equals(type);
        }

        public boolean isLand() {
            return ratio > 1;
        }
    }
}
