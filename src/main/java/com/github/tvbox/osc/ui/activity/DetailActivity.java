package com.github.tvbox.osc.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.SearchSession;

/**
 * The video detail screen. session runs its quick searches (null while none is set up); detailKey
 * is the key of the site the shown video comes from.
 */
public class DetailActivity extends AppCompatActivity {
    public SearchSession session;
    public String detailKey;
    /** Whether the page uses its TV layout (dialogs opened from it follow it). */
    public boolean isTv;
    /** Set when the page is left for the home screen while the video keeps its state. */
    public boolean isExiting;

    /** Leaves the detail page. */
    public void finishDetail() {
        finish();
    }
}
