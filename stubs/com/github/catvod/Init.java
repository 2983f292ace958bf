/*
 * Stand-in for the app maker's own library (com.github.catvod, not published): the part of Init that the app
 * calls, written from its callers. It holds the application context for the other stand-ins. WebTask also
 * hands it the local server's address, which nothing in the app reads back, so it is not kept.
 */
package com.github.catvod;

import android.content.Context;

public class Init {

    private static Context context;

    public static void set(Context context) {
        Init.context = context.getApplicationContext();
    }

    public static Context context() {
        return context;
    }

    public static void setServer(String url, int port) {
    }
}
