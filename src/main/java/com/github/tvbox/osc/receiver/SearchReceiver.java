package com.github.tvbox.osc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.RefreshEvent;
import org.greenrobot.eventbus.EventBus;

/**
 * Receives the search broadcast ("android.content.movie.search.Action", extra "title", sent by the
 * web server's search action) and posts the word on the event bus as a search event.
 */
public class SearchReceiver extends BroadcastReceiver {
    /** Type of the posted search event; its data is the word. */
    public static final int SEARCH_EVENT = 3;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only a broadcast with this exact action and an extras bundle is handled. A missing
        // "title" extra posts nothing, so subscribers never see a null word.
        if ("android.content.movie.search.Action".equals(intent.getAction()) && intent.getExtras() != null) {
            String title = intent.getExtras().getString("title");
            if (title != null) {
                EventBus.getDefault().post(new RefreshEvent(SEARCH_EVENT, title));
            }
        }
    }
}
