package com.github.tvbox.osc.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * A source API entry: its display name and config url. Lists of them are kept as JSON
 * ([{"name":..,"url":..}, ...]) in the "api_history" cache and read from a config's "urls" array.
 */
public class ApiBean {
    /**
     * Field names match the JSON keys that Gson maps.
     */
    private String name;
    private String url;

    /** The entries of a JSON array; blank text gives an empty list. */
    public static List<ApiBean> arrayFrom(String json) {
        // Gson returns null for empty or blank text, which becomes an empty list. Malformed JSON
        // throws.
        List<ApiBean> list = new Gson().fromJson(json, new TypeToken<ArrayList<ApiBean>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
