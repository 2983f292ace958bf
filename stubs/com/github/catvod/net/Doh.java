/*
 * Stand-in for the app maker's own library (com.github.catvod, not published): a DNS-over-HTTPS
 * provider entry, written from its callers (AudioPresets builds the list with name(..).url(..), reads
 * getName(), compares entries with equals, and reads/writes them as Gson JSON under "setting_doh";
 * OkHttp.client() resolves through url, with ips as the provider's own bootstrap addresses).
 * An empty url is the system resolver.
 */
package com.github.catvod.net;

import android.text.TextUtils;

import java.util.List;

public class Doh {

    private String name;
    private String url;
    private List<String> ips;

    public Doh name(String name) {
        this.name = name;
        return this;
    }

    public Doh url(String url) {
        this.url = url;
        return this;
    }

    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public String getUrl() {
        return TextUtils.isEmpty(url) ? "" : url;
    }

    public List<String> getIps() {
        return ips;
    }

    /** Two entries are the same provider when they query the same URL. */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof Doh && getUrl().equals(((Doh) obj).getUrl());
    }

    @Override
    public int hashCode() {
        return getUrl().hashCode();
    }
}
