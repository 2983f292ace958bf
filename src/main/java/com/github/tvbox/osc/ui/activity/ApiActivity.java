package com.github.tvbox.osc.ui.activity;

import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The API (source config) screen: its history list is drawn from the stored "api_history".
 */
public class ApiActivity extends AppCompatActivity {
    public static final int FLAG_DEFAULT = 0;
    public static final int sdkVersion = Build.VERSION.SDK_INT;

    /** Redraws the screen by recreating the activity. */
    public void refreshHistory() {
        recreate();
    }

    /** After an options dialog changed an API entry, the history is redrawn. */
    public void applyResult() {
        refreshHistory();
    }
}
