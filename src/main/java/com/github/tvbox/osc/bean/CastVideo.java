package com.github.tvbox.osc.bean;

/** A video to cast (issue 16): its URI. */
public class CastVideo {
    private final String uri;

    public CastVideo(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }
}
