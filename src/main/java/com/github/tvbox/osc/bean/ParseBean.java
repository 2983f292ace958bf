package com.github.tvbox.osc.bean;

/** A parser (video URL resolver) entry of the source config's "parses" list. */
public class ParseBean {
    private String name;
    private boolean isDefault;

    public String getName() {
        return name;
    }

    /** True for the parser in use; its list entry is drawn in the theme color. */
    public boolean isDefault() {
        return isDefault;
    }

    private String url;
    private int type;
    /**
     * Used only by web parsers (type 0), according to getJs.
     */
    private String js;

    /** The script a web parser runs on its page while sniffing; null for none. */
    public String getJs() {
        return js;
    }
    private Ext ext;

    /** The parser's address; the play URL is appended to it. */
    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** 0: a web (sniffing) parser; 1: a JSON parser. */
    public void setType(int type) {
        this.type = type;
    }

    public void setExt(Ext ext) {
        this.ext = ext;
    }

    /** The parser's extra settings: the request headers as a JSON text. */
    public static class Ext {
        /**
         * Kept as the given JSON text and not parsed here.
         */
        private String header;

        public void setHeader(String header) {
            this.header = header;
        }
    }
}
