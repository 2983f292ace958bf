/*
 * Stand-in for the app maker's own library (com.github.catvod, not published): the player cache folders
 * that the app names, under the app's cache folder.
 */
package com.github.catvod.utils;

import com.github.catvod.Init;

import java.io.File;

public class Path {

    public static File cache() {
        return Init.context().getCacheDir();
    }

    public static File cache(String name) {
        return new File(cache(), name);
    }

    public static File ijk() {
        return cache("ijkcaches");
    }

    public static File thunder() {
        return cache("thunder");
    }

    public static File exo() {
        return cache("exo");
    }

    public static File jpa() {
        return cache("jpa");
    }

    public static File zimu() {
        return cache("zimu");
    }
}
