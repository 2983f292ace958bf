package com.github.tvbox.osc.ui.activity;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.catvod.utils.Cache;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.DriveFolderFile;
import com.github.tvbox.osc.bean.StorageDrive;
import com.google.gson.JsonObject;
import com.obsez.android.lib.filechooser.ChooserDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Credentials;

import unnamed.CallbackDispatcher;
import unnamed.DriveDialog;
import unnamed.FileChooserCallback;
import unnamed.DriveHandler;
import unnamed.DriveType;
import unnamed.RefreshEvent;
import unnamed.RoomDatabaseProvider;
import unnamed.SelectDialog;
import unnamed.SourceLoader;
import unnamed.SpinnerHolder;
import unnamed.ToastHelper;
import unnamed.TypedHolder;

/**
 * The drive (local/WebDAV/AList storage) browser screen. Work finished on other threads is posted
 * to "handler", which runs on the main thread.
 */
public class DriveActivity extends AppCompatActivity {
    public static final int sdkVersion = Build.VERSION.SDK_INT;

    /**
     * The handler is on the main looper, so posts from the list threads touch views on the UI
     * thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The dialog now open over the list, or null. */
    public Dialog dialog;
    /** True while a drive operation is running. */
    public boolean loading;

    /** Closes the open dialog, if any. */
    public void closeDialog() {
        // Only a dialog still showing is dismissed.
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
    /** The folder listing's order (saved as storage_drive_sort): 0 by name ascending, 1 descending. */
    public int sortIndex = Cache.get("storage_drive_sort", 0);
    /** Opens, plays or deletes the clicked item (its drive-browser role, type 16). */
    public SourceLoader sourceLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drive);
        SpinnerHolder views = new SpinnerHolder();
        views.primaryView = findViewById(R.id.driveEmpty);
        views.secondaryView = findViewById(R.id.driveDeleteTip);
        holder = views;
        sourceLoader = new SourceLoader(this, 16);
        adapter = new BaseQuickAdapter<DriveFolderFile, BaseViewHolder>(R.layout.item_drive) {
            @Override
            protected void convert(BaseViewHolder helper, DriveFolderFile item) {
                // Files and drive roots (no parent folder) show their plain name. Folders get a
                // trailing "/".
                helper.setText(R.id.driveName, item.isFile || item.parentFolder == null ? item.name : item.name + "/");
            }
        };
        // Every click goes to the SourceLoader, which decides by the item at that position.
        adapter.setOnItemClickListener((a, view, position) -> sourceLoader.onItemClick(position, view));
        RecyclerView list = findViewById(R.id.driveList);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        findViewById(R.id.driveAddLocal).setOnClickListener(v -> new ChooserDialog(this)
                .withResources(R.string.choose_file_title, R.string.choose_file_choose, R.string.choose_file_cancel)
                .withFilter(true, false)
                .withStartFile(Environment.getExternalStorageDirectory().getAbsolutePath())
                .withOnBackPressedListener(new FileChooserCallback(1))
                .withChosenListener(new CallbackDispatcher(this, 11)).build().show());
        findViewById(R.id.driveAddWebdav).setOnClickListener(v -> showDialog(new DriveDialog(this, DriveType.WEBDAV)));
        findViewById(R.id.driveAddAlist).setOnClickListener(v -> showDialog(new DriveDialog(this, DriveType.ALISTWEB)));
        // Toggling delete mode also leaves any open drive, so the drive list shows with or without
        // the tip.
        findViewById(R.id.driveDelete).setOnClickListener(v -> {
            liveMode = !liveMode;
            driveHandler = null;
            reload();
        });
        findViewById(R.id.driveSort).setOnClickListener(v -> {
            SelectDialog dialog = new SelectDialog(this);
            dialog.setTitle("排序");
            // The option order matches sortIndex: 0 is name ascending, 1 is name descending.
            dialog.setup(new TypedHolder(dialog, this, 13), Arrays.asList("名称升序", "名称降序"), sortIndex);
            showDialog(dialog);
        });
        EventBus.getDefault().register(this);
        reload();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void showDialog(Dialog dialog) {
        // Any open dialog closes first, so the field always holds the one on screen.
        closeDialog();
        this.dialog = dialog;
        dialog.show();
    }

    /** Event 10: the stored drives changed. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshEvent event) {
        if (event.type == 10) reload();
    }

    /** Lists the folder now open again, or shows the stored drives (in delete mode with its tip). */
    public void reload() {
        // While browsing, only the open folder is listed again. The drive list is rebuilt from the
        // database only at the top level.
        if (driveHandler != null) {
            refreshList();
            return;
        }
        driveFiles = new ArrayList<>();
        for (StorageDrive drive : RoomDatabaseProvider.getDatabase().getStorageDriveDao().getAll()) {
            driveFiles.add(new DriveFolderFile(drive));
        }
        ((SpinnerHolder) holder).secondaryView.setVisibility(liveMode ? View.VISIBLE : View.GONE);
        ((SpinnerHolder) holder).primaryView.setVisibility(driveFiles.isEmpty() ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.driveDelete)).setText(liveMode ? "完成" : "删除");
        adapter.setList(driveFiles);
    }

    /** Back goes up one folder, then to the drive list, then closes the screen. */
    @Override
    public void onBackPressed() {
        // Back while the drive list shows closes the screen.
        if (driveHandler == null) {
            super.onBackPressed();
        } else if (driveHandler.folder == null) {
            driveHandler = null;
            reload();
        } else {
            DriveFolderFile parent = driveHandler.folder.parentFolder;
            // A parent with no parent of its own is the drive root, so the folder becomes null.
            // For example, from /a/b back goes to /a, and from /a back goes to the root.
            driveHandler.folder = parent == null || parent.parentFolder == null ? null : parent;
            refreshList();
        }
    }

    /** Lists the folder now open in the background and shows its items, or the empty view. */
    public void refreshList() {
        // The thread keeps the handler it started with, even if driveHandler is set to null
        // meanwhile.
        DriveHandler drive = driveHandler;
        setLoading(true);
        new Thread(() -> {
            List<DriveFolderFile> items;
            try {
                items = drive.list();
            } catch (Exception e) {
                e.printStackTrace();
                // A failed listing shows as an empty folder, and its message is toasted on the UI
                // thread.
                items = new ArrayList<>();
                String message = e.getMessage();
                this.handler.post(() -> ToastHelper.showToast(message));
            }
            // Sorting a copy leaves the drive's returned list as it was.
            List<DriveFolderFile> shown = new ArrayList<>(items);
            // The sort ignores case. sortIndex 1 sorts descending and any other value ascending.
            shown.sort((a, b) -> sortIndex == 1 ? b.name.compareToIgnoreCase(a.name) : a.name.compareToIgnoreCase(b.name));
            // The results and the loading state go back to the UI thread together.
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

    /**
     * Plays a drive file's URL (or local path) in the player: PlayActivity with the "url" extra, titled
     * by it. A WebDAV drive's file goes with the drive's user and password as a basic Authorization
     * header ("url@Headers=", as the players read it).
     */
    public static void playUrl(DriveActivity activity, String url) {
        // The title is taken before any header is added, so the credentials never show in it.
        String title = url;
        // Only WebDAV drives get credentials. Every other drive's URL plays unchanged.
        JsonObject config = activity.driveHandler.file.getDriveType() == DriveType.WEBDAV ? activity.driveHandler.file.getConfig() : null;
        // A header is added only when the config has a non-empty username.
        if (config != null && config.has("username") && !config.get("username").getAsString().isEmpty()) {
            JsonObject headers = new JsonObject();
            headers.addProperty("Authorization", Credentials.basic(config.get("username").getAsString(), config.get("password").getAsString()));
            // The header JSON is URI-encoded and appended after "@Headers=", giving the form
            // url@Headers=encoded-json.
            url += "@Headers=" + Uri.encode(headers.toString());
        }
        activity.startActivity(new Intent(activity, PlayActivity.class).putExtra("url", url).putExtra("title", title));
    }
}
