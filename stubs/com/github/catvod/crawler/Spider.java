/*
 * Stand-in for the app maker's com.github.catvod.crawler.Spider (its site-crawler library, not
 * published): a site's crawler. Only what the app calls so far.
 */
package com.github.catvod.crawler;

public class Spider {
    /** Frees what the crawler holds; a plain crawler holds nothing. */
    public void destroy() {
    }
}
