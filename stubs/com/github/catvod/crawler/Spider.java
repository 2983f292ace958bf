/*
 * Stand-in for the app maker's com.github.catvod.crawler.Spider (its site-crawler library, not
 * published): a site's crawler. Only what the app calls so far.
 */
package com.github.catvod.crawler;

public class Spider {
    /** Frees what the crawler holds; a plain crawler holds nothing. */
    public void destroy() {
    }

    /** Whether the crawler decides itself which sniffed URLs are videos; a plain crawler does not. */
    public boolean manualVideoCheck() {
        return false;
    }

    /** Whether url is a video, for a crawler that checks URLs itself. */
    public boolean isVideoFormat(String url) {
        return false;
    }
}
