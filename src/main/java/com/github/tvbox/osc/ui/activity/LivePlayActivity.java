package com.github.tvbox.osc.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.github.tvbox.osc.bean.LiveChannelItem;

/**
 * The live TV player screen. "channelItem" is the channel now playing (null before the first).
 */
public class LivePlayActivity extends AppCompatActivity {
    public LiveChannelItem channelItem;

    /** Request code of the live screen's requests. */
    public static int liveRequestCode = 1;
    public com.github.tvbox.osc.player.MyVideoView player;
}
