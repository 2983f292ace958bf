package com.github.tvbox.osc.bean;

import java.util.List;

/**
 * One answer for the online subtitle dialog: a page of search results, whose results are zips and
 * subtitle files (isZip: the list pages; isNew: the first page of a search), or the entries of one
 * zip (not isZip: they replace the list); a null list when the request failed.
 */
public class SubtitleData {
    private final List<Subtitle> subtitleList;
    private final boolean isZip;
    private final boolean isNew;

    public SubtitleData(List<Subtitle> subtitleList, boolean isZip, boolean isNew) {
        this.subtitleList = subtitleList;
        this.isZip = isZip;
        this.isNew = isNew;
    }

    /**
     * Null means the request failed, so check it before use. An empty list is a successful answer
     * with no results.
     */
    public List<Subtitle> getSubtitleList() {
        return subtitleList;
    }

    public boolean getIsZip() {
        return isZip;
    }

    public boolean getIsNew() {
        return isNew;
    }
}
