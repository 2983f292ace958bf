package com.github.tvbox.osc.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/** The categories of a site, each with its filters, as the home tabs show them. */
public class MovieSort {
    public final List<SortData> sortList = new ArrayList<>();

    /** One category: its id, name, display flag ('1' first: list style) and filters. */
    public static class SortData {
        public String id;
        public String name;
        public String flag;
        public List<SortFilter> filters = new ArrayList<>();
        /** The chosen value of each filter, by filter key. */
        public HashMap<String, String> filterSelect = new HashMap<>();

        public SortData(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public int filterSelectCount() {
            return filterSelect.size();
        }
    }

    /** One filter of a category: its query key, its label and its values (label to value). */
    public static class SortFilter {
        public String key;
        public String name;
        /**
         * Linked, so the values keep the order in which they were added.
         */
        public LinkedHashMap<String, String> values = new LinkedHashMap<>();
    }
}
