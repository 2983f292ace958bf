package com.github.tvbox.osc.ui.activity;

import android.app.Dialog;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.tvbox.osc.bean.DriveFolderFile;

import java.util.ArrayList;
import java.util.List;

import unnamed.DriveHandler;
import unnamed.SpinnerHolder;
import unnamed.ToastHelper;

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

    /** True while a click on a drive deletes it instead of opening it. */
    public boolean liveMode;
    /** The stored drives, as root items. */
    public List<DriveFolderFile> driveFiles = new ArrayList<>();
    /** The items of the list now shown. */
    public BaseQuickAdapter<DriveFolderFile, BaseViewHolder> adapter;
    /** The screen's views: primaryView is the empty-list view. */
    public Object holder;
    /** Lists the drive being browsed; null while the drive list is shown. */
    public DriveHandler driveHandler;

    /** Lists the folder now open in the background and shows its items, or the empty view. */
    public void refreshList() {
        DriveHandler drive = driveHandler;
        setLoading(true);
        new Thread(() -> {
            List<DriveFolderFile> items;
            try {
                items = drive.list();
            } catch (Exception e) {
                e.printStackTrace();
                items = new ArrayList<>();
                String message = e.getMessage();
                this.handler.post(() -> ToastHelper.showToast(message));
            }
            List<DriveFolderFile> shown = items;
            this.handler.post(() -> {
                setLoading(false);
                if (shown.isEmpty()) {
                    showEmpty();
                } else {
                    adapter.setList(shown);
                }
            });
        }).start();
    }

    /** Shows the empty view in place of the list. */
    public void showEmpty() {
        adapter.setList(new ArrayList<>());
        ((SpinnerHolder) holder).primaryView.setVisibility(View.VISIBLE);
    }

    /** Plays a drive file's URL (or local path) in a video player. */
    public static void playUrl(DriveActivity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*");
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
