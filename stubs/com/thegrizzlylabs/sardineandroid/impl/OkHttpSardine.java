/*
 * Stand-in for sardine-android's (not served here) OkHttpSardine: the WebDAV client over OkHttp.
 */
package com.thegrizzlylabs.sardineandroid.impl;

import com.thegrizzlylabs.sardineandroid.Sardine;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpSardine implements Sardine {
    private final OkHttpClient client;
    private String authorization;

    public OkHttpSardine() {
        this(new OkHttpClient());
    }

    public OkHttpSardine(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public void setCredentials(String username, String password) {
        authorization = Credentials.basic(username, password);
    }

    private Request.Builder request(String url) {
        Request.Builder builder = new Request.Builder().url(url);
        if (authorization != null) {
            builder.header("Authorization", authorization);
        }
        return builder;
    }

    /** Runs the request and fails with IOException unless the server answers 2xx. */
    private void execute(Request request) throws IOException {
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException(request.method() + " " + request.url() + ": " + response.code() + " " + response.message());
            }
        }
    }

    @Override
    public boolean exists(String url) throws IOException {
        // A depth-0 PROPFIND asks only about the resource itself; 404 means it is absent.
        Request request = request(url).header("Depth", "0")
                .method("PROPFIND", RequestBody.create(new byte[0], null)).build();
        try (Response response = client.newCall(request).execute()) {
            if (response.code() == 404) {
                return false;
            }
            if (!response.isSuccessful()) {
                throw new IOException("PROPFIND " + url + ": " + response.code() + " " + response.message());
            }
            return true;
        }
    }

    @Override
    public void createDirectory(String url) throws IOException {
        execute(request(url).method("MKCOL", null).build());
    }

    @Override
    public void delete(String url) throws IOException {
        execute(request(url).delete().build());
    }

    @Override
    public void put(String url, File localFile, String contentType) throws IOException {
        execute(request(url).put(RequestBody.create(localFile, MediaType.parse(contentType))).build());
    }

    @Override
    public InputStream get(String url) throws IOException {
        Response response = client.newCall(request(url).get().build()).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("GET " + url + ": " + response.code() + " " + response.message());
        }
        return response.body().byteStream();
    }
}
