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
}
