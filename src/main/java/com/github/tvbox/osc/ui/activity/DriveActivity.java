package com.github.tvbox.osc.ui.activity;

import android.app.Dialog;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The drive (local/WebDAV/AList storage) browser screen. Work finished on other threads is posted
 * to "handler", which runs on the main thread.
 */
public class DriveActivity extends AppCompatActivity {
    public static final int sdkVersion = Build.VERSION.SDK_INT;

    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The dialog now open over the list, or null. */
    public Dialog dialog;
    /** True while a drive operation is running. */
    public boolean loading;

    /** Closes the open dialog, if any. */
    public void closeDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        setProgressBarIndeterminateVisibility(loading);
    }
}
