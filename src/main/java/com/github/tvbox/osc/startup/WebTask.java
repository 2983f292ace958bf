/*
 * Startup task that starts the local ResponseFactory server once for the AudioPresets instance. It
 * builds the server with static resource routes and one ActionRouteHandler, stores it in the
 * instance and starts it. On success it passes the port to IjkMediaPlayer and the server URL and
 * port to Init. If start fails, it raises the shared static port by one and retries.
 */
package com.github.tvbox.osc.startup;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.catvod.Init;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.App;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

import unnamed.ActionRouteHandler;
import unnamed.AudioPresets;
import unnamed.FloatAnimator;
import unnamed.ResourceRoute;
import unnamed.ResponseFactory;
import unnamed.Task;

public class WebTask extends Task {

    @Override
    public boolean callCreateOnMainThread() {
        return false;
    }

    @Override
    public boolean waitOnMainThread() {
        return false;
    }

    @Nullable
    @Override
    public List<String> dependenciesByName() {
        final ArrayList<String> classes = new ArrayList<>();
        classes.add("com.github.tvbox.osc.startup.DatabaseTask");
        return classes;
    }

    @Nullable
    @Override
    public Object create(@NonNull Context context) {
        // appContext is set before getInstance and is read again inside the loop for every route.
        AudioPresets.appContext = App.instance;
        AudioPresets instance = AudioPresets.getInstance();
        // When a server is already stored, nothing is started and null is returned.
        if (instance.server == null) {
            // try successive ports until the server starts
            while (true) {
                Context appContext = AudioPresets.appContext;
                // Each attempt builds a fresh server on the current static port, so a retry never
                // reuses the server that failed.
                ResponseFactory server = new ResponseFactory(ResponseFactory.port);
                server.running = false;
                ArrayList routes = new ArrayList<>();
                server.routes = routes;
                ArrayList handlers = new ArrayList<>();
                server.handlers = handlers;
                server.context = appContext;
                // The root path and /index.html serve the same raw resource.
                routes.add(new ResourceRoute(appContext, "/", "text/html", R.raw.index));
                routes.add(new ResourceRoute(appContext, "/index.html", "text/html", R.raw.index));
                routes.add(new ResourceRoute(appContext, "/style.css", "text/css", R.raw.style));
                routes.add(new ResourceRoute(appContext, "/ui.css", "text/css", R.raw.ui));
                routes.add(new ResourceRoute(appContext, "/jquery.js", "application/x-javascript", R.raw.jquery));
                routes.add(new ResourceRoute(appContext, "/script.js", "application/x-javascript", R.raw.script));
                routes.add(new ResourceRoute(appContext, "/favicon.ico", "image/x-icon", R.drawable.app_icon));
                ActionRouteHandler handler = new ActionRouteHandler();
                handler.server = server;
                handlers.add(handler);
                // The server is stored before start is called, so the failure branch can reach it
                // through instance.server to call cancelTask.
                instance.server = server;
                server.runner = new FloatAnimator(14);
                try {
                    server.start();
                    // The first argument is true only when the current DoH index is above 0.
                    IjkMediaPlayer.setDotPort(AudioPresets.getCurrentDohIndex() > 0, ResponseFactory.port);
                    Init.setServer(((ResponseFactory) instance.server).getServerUrl(), ResponseFactory.port);
                    return null;
                } catch (IOException e) {
                    // If start fails on some port P, the next pass uses P plus one; the static
                    // port keeps this new value for any later reader.
                    ResponseFactory.port++;
                    ((ResponseFactory) instance.server).cancelTask();
                    // Retries stop once the port reaches 9999, and the task then returns null
                    // without a started server.
                    if (ResponseFactory.port >= 9999) {
                        return null;
                    }
                }
            }
        }
        return null;
    }
}
