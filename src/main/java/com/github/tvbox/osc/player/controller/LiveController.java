package com.github.tvbox.osc.player.controller;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.catvod.utils.Cache;
import com.github.tvbox.osc.R;

import unnamed.AudioPresets;
import unnamed.LiveControllerTicker;

/**
 * The live player's controller. It shows the current EPG programme name twice: in its bottom bar
 * (epgNameView) and on the main screen (the view with id tv_epg_name_main). Its top row
 * (layoutRoot) holds the net speed and the clock, each shown while its setting (live_show_net_speed,
 * live_show_time) is on; a channel change shows the channel's name with a 12-hour clock in the
 * middle (autoHideView), hidden again after 5 s. listener is an AudioPresets whose target is the
 * live screen.
 */
public class LiveController extends BaseController {
    public final TextView epgNameView;
    public final LinearLayout layoutRoot;
    public final TextView clockText;
    public final LinearLayout autoHideView;
    public final TextView channelNameView;
    public final TextView amPmClockText;
    public final AudioPresets listener;
    private final LiveControllerTicker clockTicker = new LiveControllerTicker(this, 1);
    private final LiveControllerTicker speedTicker = new LiveControllerTicker(this, 2);
    private final LiveControllerTicker amPmTicker = new LiveControllerTicker(this, 3);
    private final LiveControllerTicker hideTicker = new LiveControllerTicker(this, 4);

    public LiveController(Context context) {
        super(context);
        // A main-looper handler is required because the tickers change views. It must exist before
        // updateTime and updateNetSpeed post to it.
        handler = new Handler(Looper.getMainLooper());
        listener = new AudioPresets(context, 0);
        epgNameView = new TextView(context);
        addView(epgNameView, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.START));
        TextView mainName = new TextView(context);
        // This id is how the main screen's code finds this view as tv_epg_name_main.
        mainName.setId(R.id.tv_epg_name_main);
        addView(mainName, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        layoutRoot = new LinearLayout(context);
        // speedText and clockText must be set before updateTime and updateNetSpeed run.
        speedText = text(layoutRoot);
        clockText = text(layoutRoot);
        addView(layoutRoot, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.START));
        autoHideView = new LinearLayout(context);
        autoHideView.setOrientation(LinearLayout.VERTICAL);
        autoHideView.setVisibility(View.GONE);
        channelNameView = text(autoHideView);
        amPmClockText = text(autoHideView);
        addView(autoHideView, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        // Applies the saved settings at start-up; both settings default to off.
        updateTime();
        updateNetSpeed();
    }

    private static TextView text(LinearLayout parent) {
        TextView view = new TextView(parent.getContext());
        view.setTextColor(Color.WHITE);
        view.setPadding(16, 8, 16, 8);
        parent.addView(view);
        return view;
    }

    /** Shows the playing channel's name ("name [source/sources]") and hides it 5 s later. */
    public void runScheduledTask() {
        // Any "&&" in the title is shown as a space.
        channelNameView.setText(listener.buildChannelTitle().replace("&&", " "));
        autoHideView.setVisibility(View.VISIBLE);
        // Removing before posting keeps a single clock ticker and a single pending hide. After a
        // quick run of channel changes, the name stays 5 s after the last one.
        handler.removeCallbacks(amPmTicker);
        handler.post(amPmTicker);
        handler.removeCallbacks(hideTicker);
        handler.postDelayed(hideTicker, 5000L);
    }

    /** Shows the clock (ticking each second) while live_show_time is on, else hides it. */
    public void updateTime() {
        show(clockText, clockTicker, Cache.get("live_show_time", Boolean.FALSE));
    }

    /** Shows the net speed (each second) while live_show_net_speed is on, else hides it. */
    public void updateNetSpeed() {
        show(speedText, speedTicker, Cache.get("live_show_net_speed", Boolean.FALSE));
    }

    private void show(TextView view, Runnable ticker, boolean on) {
        // Removing first keeps at most one ticker per view, however often the setting is applied
        // again.
        handler.removeCallbacks(ticker);
        view.setVisibility(on ? View.VISIBLE : View.GONE);
        if (on) handler.post(ticker);
        // Ticker 5 is posted after every change, whether the view is now shown or hidden.
        handler.post(new LiveControllerTicker(this, 5));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops every ticker and the pending hide, so none runs on a detached view.
        handler.removeCallbacksAndMessages(null);
    }
}
