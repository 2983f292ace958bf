/*
 * Stand-in for sardine-android's (com.thegrizzlylabs.sardineandroid, not served here) Sardine: a
 * WebDAV client. Only the calls the app makes.
 */
package com.thegrizzlylabs.sardineandroid;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public interface Sardine {
    /** Uses HTTP basic authentication with these credentials for every later request. */
    void setCredentials(String username, String password);

    /** Whether a resource exists at url. */
    boolean exists(String url) throws IOException;

    /** Creates a collection (folder) at url. */
    void createDirectory(String url) throws IOException;

    /** Deletes the resource at url. */
    void delete(String url) throws IOException;

    /** Uploads the file to url with the given content type. */
    void put(String url, File localFile, String contentType) throws IOException;

    /** The body of the resource at url. */
    InputStream get(String url) throws IOException;
}
