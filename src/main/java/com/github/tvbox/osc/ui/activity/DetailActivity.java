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

    /** Brings the page back to the front after it was left for the home screen (isExiting cleared). */
    public void resetFlow() {
        isExiting = false;
        startActivity(new android.content.Intent(this, DetailActivity.class)
                .addFlags(android.content.Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
    }

    /** Leaves the detail page. */
    public void finishDetail() {
        finish();
    }
}
