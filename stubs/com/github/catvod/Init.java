/*
 * Stand-in for the app maker's own library (com.github.catvod, not published): the part of Init that the app
 * calls, written from its callers. It holds the application context for the other stand-ins and the local
 * server's address.
 */
package com.github.catvod;

import android.content.Context;

public class Init {

    private static Context context;
    private static String serverUrl;
    private static int serverPort;

    public static void set(Context context) {
        Init.context = context.getApplicationContext();
    }

    public static Context context() {
        return context;
    }

    public static void setServer(String url, int port) {
        serverUrl = url;
        serverPort = port;
    }

    public static String getServerUrl() {
        return serverUrl;
    }

    public static int getServerPort() {
        return serverPort;
    }
}
