/*
 * Runs one of many small UI, playback, storage and loading jobs, chosen by taskId, against a
 * single target object. The second constructor always builds task 2. Each case casts target to the
 * type it expects, so a target of another type fails with ClassCastException when run. Most cases
 * make one call; the larger ones restore a WebDav backup, count down a shared counter, load emoji
 * font metadata, resync danmaku with playback and report an overlay-permission result. Any state
 * between runs lives only in the target's own fields, and some cases guard those fields with the
 * target's lock.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Trace;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.activity.ComponentActivity;

import com.github.catvod.crawler.Spider;
import com.github.catvod.utils.Cache;
import com.github.catvod.utils.Io;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.player.MyVideoView;
import com.github.tvbox.osc.ui.activity.BackupActivity;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.activity.DriveActivity;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.motion.MaterialBackOrchestrator;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obsez.android.lib.filechooser.ChooserDialog;
import com.thegrizzlylabs.sardineandroid.Sardine;
import com.thegrizzlylabs.sardineandroid.impl.OkHttpSardine;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.util.Date;
import java.util.Iterator;

import master.flame.danmaku.ui.widget.DanmakuView;

import org.json.JSONObject;

import xyz.doikki.videoplayer.player.BaseVideoView;

public final class TaskRunnable implements Runnable {
    /**
     * Object the task acts on; its runtime type must match the cast in the case that taskId
     * selects.
     */
    public final Object target;
    /**
     * Selects the case in run; any value outside 0 to 28 falls through to the default
     * permission-result branch.
     */
    public final int taskId;

    public TaskRunnable(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    /**
     * The tag is not stored, so this constructor always makes task 2, which only calls load on the
     * loader.
     */
    public TaskRunnable(Loader loader, String tag) {
        this.taskId = 2;
        this.target = loader;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0: {
                unnamed.CountdownTimer timer = (unnamed.CountdownTimer) target;
                // Holding the timer's lock makes the finished check and the decrement one step for
                // any other code that locks the same object.
                synchronized (timer.lock) {
                    if (!timer.finished) {
                        timer.remaining--;
                        // Example: remaining 1 becomes 0 and onFinished runs; if finished is still
                        // false on the next run, remaining becomes -1 and the timer fails with
                        // IllegalStateException.
                        if (timer.remaining <= 0L) {
                            if (timer.remaining < 0L) {
                                timer.fail(new IllegalStateException());
                            } else {
                                timer.onFinished();
                            }
                        }
                    }
                }
                return;
            }
            case 1: {
                int requestCode = BackupActivity.classMarker;
                BackupActivity activity = (BackupActivity) target;
                // The stored config must be JSON with url, username and password members; a
                // missing member makes get return null, and the call on it throws into the catch
                // below, which shows the error toast.
                String syncConfig = Cache.get("webdav_sync", null);
                if (syncConfig != null) {
                    try {
                        JsonObject config = JsonParser.parseString(syncConfig).getAsJsonObject();
                        // The url is joined without adding a separator, so it should end with a
                        // slash: a url ending in dav/ and an app name X give a base ending in
                        // dav/X/.
                        String baseUrl = config.get("url").getAsString() + activity.getString(R.string.app_name) + "/";
                        Sardine sardine = new OkHttpSardine();
                        sardine.setCredentials(config.get("username").getAsString(), config.get("password").getAsString());
                        unnamed.ErrorReporter.record(baseUrl);
                        // Both the folder and its sqlite file must exist; otherwise only the
                        // no-backup toast is shown and nothing local changes.
                        if (sardine.exists(baseUrl) && sardine.exists(baseUrl + "sqlite")) {
                            InputStream dbStream = sardine.get(baseUrl + "sqlite");
                            // The backup is downloaded whole beside the database first, so a failed
                            // download leaves the database as it was.
                            File downloaded = App.instance.getDatabasePath("tvbox.v1.db.download");
                            if (!Io.write(downloaded, dbStream)) throw new java.io.IOException("WebDav download failed");
                            // The open database is closed before its file is replaced, and it is
                            // reopened afterwards so later queries read the restored file.
                            RoomDatabaseProvider.closeDatabase();
                            File databasePath = App.instance.getDatabasePath("tvbox.v1.db");
                            if (databasePath.exists()) {
                                databasePath.delete();
                            }
                            // Creates the databases folder in case it does not exist yet, before
                            // the rename into it.
                            if (!databasePath.getParentFile().exists()) {
                                databasePath.getParentFile().mkdirs();
                            }
                            downloaded.renameTo(databasePath);
                            RoomDatabaseProvider.getDatabase();
                            if (sardine.exists(baseUrl + "hawk")) {
                                InputStream hawkStream = sardine.get(baseUrl + "hawk");
                                BufferedInputStream bufferedStream = new BufferedInputStream(hawkStream);
                                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                                // Reads the whole preferences file into memory one byte at a time;
                                // the buffered stream keeps these single-byte reads cheap.
                                while (true) {
                                    int read = bufferedStream.read();
                                    if (read == -1) {
                                        break;
                                    }
                                    outputStream.write((byte) read);
                                }
                                bufferedStream.close();
                                // Decodes the bytes with the platform's default charset before
                                // parsing them as one JSON object.
                                String content = outputStream.toString();
                                unnamed.ErrorReporter.record(content);
                                JSONObject json = new JSONObject(content);
                                Iterator<String> keys = json.keys();
                                SharedPreferences preferences = App.instance.getSharedPreferences("Hawk2", Context.MODE_PRIVATE);
                                // Each key's value is written as a string: cipher_key goes to its
                                // own preferences file and every other key to Hawk2, and each
                                // commit is synchronous, so values are saved before the refresh
                                // below.
                                while (keys.hasNext()) {
                                    String key = keys.next();
                                    String value = json.getString(key);
                                    (key.equals("cipher_key") ?
                                            App.instance.getSharedPreferences("crypto.KEY_256", Context.MODE_PRIVATE).edit()
                                                    .putString(key, value) : preferences.edit().putString(key, value))
                                            .commit();
                                }
                            }
                            // The success toast and the config refresh come only after the
                            // database and any preferences file are both restored.
                            unnamed.ToastHelper.showToast(App.instance.getResources().getString(R.string.set_rest_ok));
                            unnamed.ConfigRefresher.refresh();
                        } else {
                            unnamed.ToastHelper.showToast("没有找到WebDav备份");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        unnamed.ToastHelper.showToast("WebDav恢复出现一点问题");
                    }
                } else {
                    unnamed.ToastHelper.showToast("请先配置WebDav");
                }
                // Reached on the success, no-backup, error and unconfigured paths alike, so the
                // loading dialog is dismissed in each case.
                AudioPresets.dismissLoadingDialog();
                return;
            }
            case 2:
                ((Loader) target).load();
                return;
            case 3: {
                int idleState = BaseVideoView.STATE_IDLE;
                ((BaseVideoView) target).start();
                return;
            }
            case 4:
                ((CarouselLayoutManager) target).requestLayout();
                return;
            case 5:
                ((CastDialog) target).dismiss();
                return;
            case 6:
                ((ChooserDialog) target).refresh();
                return;
            case 7: {
                // The scavenger's target field holds the traverser whose date and reporter this
                // task uses.
                NodeTraverser traverser = (NodeTraverser) ((SessionScavenger) target).target;
                try {
                    ((Date) traverser.date).setTime(System.currentTimeMillis());
                    unnamed.UsageReporter reporter = (unnamed.UsageReporter) traverser.reporter;
                    if (reporter != null) {
                        // fires on every 30th second
                        if ((System.currentTimeMillis() / 1000L) % 60 % 30 == 0) {
                            unnamed.RepoManager.submit(new unnamed.Notifier(reporter, 1));
                        }
                    }
                } catch (Exception e) {
                }
                return;
            }
            case 8:
                ((ComponentActivity) target).invalidateMenu();
                return;
            case 9: {
                androidx.activity.u5b9du76d2u5b8cu5168u514du8d39 holder = (androidx.activity.u5b9du76d2u5b8cu5168u514du8d39) target;
                // The stored runnable runs once and is then cleared, so running this task again
                // does nothing.
                Runnable runnable = holder.免全;
                if (runnable != null) {
                    runnable.run();
                    holder.免全 = null;
                    return;
                }
                return;
            }
            case 10:
                ConfigLoader.load((ConfigLoader) target);
                return;
            case 11: {
                Countdown countdown = (Countdown) target;
                // Unlike task 0 there is no lock and no finished flag; the counter is decremented
                // before it is tested.
                int notRemaining = --countdown.remaining;
                // Example: remaining 1 becomes 0 and the callback completes; one more run makes it
                // -1 and throws with the message -1.
                if (notRemaining <= 0) {
                    if (notRemaining < 0) {
                        throw new IllegalStateException(String.valueOf(countdown.remaining));
                    } else {
                        countdown.callback.complete();
                    }
                } else {
                    return;
                }
                return;
            }
            case 12: {
                SearchHolder holder = (SearchHolder) target;
                SearchResult result = holder.createResult();
                holder.dispatch(result, 1028, new SwitchingInvoker(result));
                // The adapter is refreshed after the dispatch so the list redraws with the new
                // result.
                holder.adapter.notifyDataSetChanged();
                return;
            }
            case 13: {
                PeriodicTask periodicTask = (PeriodicTask) target;
                // Example: an elapsed value of 299999 does nothing; 300000 or more flushes and
                // resets the count to zero.
                if (periodicTask.elapsed < 300000L) {
                    return;
                }
                periodicTask.flusher.flush();
                periodicTask.elapsed = 0L;
                return;
            }
            case 14: {
                PendingTask pendingTask = (PendingTask) target;
                // The done flag lets the task run its effect only once; the listener is told about
                // the finish before the task leaves its owner's list.
                if (!pendingTask.done) {
                    TaskListener callback = pendingTask.listener;
                    if (callback != null) {
                        callback.onTaskFinished(pendingTask.taskId);
                    }
                    pendingTask.owner.tasks.remove(pendingTask);
                    pendingTask.done = true;
                }
                return;
            }
            case 15:
                ((LoadCallback) target).onResult(null);
                return;
            case 16:
                ((DetailActivity) ((ActivityHolder) target).activity).finish();
                unnamed.StringDecoder.exitApp();
                return;
            case 17: {
                AudioPresets audioPresets = (AudioPresets) target;
                int requestCode3 = DriveActivity.sdkVersion;
                ((SpinnerHolder) ((DriveActivity) audioPresets.target).holder).spinner.setSelection(0);
                return;
            }
            case 18:
                loadEmojiFonts();
                return;
            case 19:
                ((Source) target).refresh();
                return;
            case 20: {
                EditText editText = (EditText) target;
                Assertions.checkNotNullParameter(editText, "$editText");
                Object systemService = editText.getContext().getSystemService("input_method");
                InputMethodManager inputMethodManager = (InputMethodManager) systemService;
                // With no input method manager available, the keyboard is simply not shown.
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(editText, 0);
                    return;
                }
                return;
            }
            case 21:
                ((Spider) target).destroy();
                return;
            case 22: {
                ProxyContext proxyContext = (ProxyContext) target;
                // A failing shutdown is only logged, so the resource is still released and the
                // engine still destroyed.
                try {
                    proxyContext.executor.shutdownNow();
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                proxyContext.resource.release();
                proxyContext.engine.destroy();
                return;
            }
            case 23:
                ((LivePlayActivity) ((ActivityHolder) target).activity).finish();
                unnamed.StringDecoder.exitApp();
                return;
            case 24:
                ((LivePlayActivity) ((LiveHolder) target).activity).player.start();
                return;
            case 25:
                ((MaterialTimePicker) target).dismiss();
                return;
            case 26:
                ((OptionViews) target).selectedIndex = 0;
                return;
            case 27: {
                MyVideoView videoView = (MyVideoView) target;
                // Danmaku is resynced only when a view exists, video is playing, and the view has
                // a handler and is prepared.
                if (videoView.danmakuView != null && videoView.isPlaying() && videoView.danmakuView.handler != null && videoView.danmakuView.isPrepared()) {
                    DanmakuView danmakuView = videoView.danmakuView;
                    long position = videoView.getCurrentPosition();
                    Handler handler = danmakuView.handler;
                    if (handler == null) {
                        danmakuView.prepare();
                        handler = danmakuView.handler;
                    } else {
                        // Pending messages are dropped so only the newest position is acted on.
                        handler.removeCallbacksAndMessages(null);
                    }
                    if (handler != null) {
                        // Message 1 carries the current playback position, boxed as a Long.
                        handler.obtainMessage(1, Long.valueOf(position)).sendToTarget();
                        return;
                    }
                    return;
                }
                return;
            }
            case 28:
                ((MaterialBackOrchestrator) target).startListeningForBackCallbacksWithPriorityOverlay();
                return;
            default: {
                unnamed.PermissionFragment permissionFragment = (unnamed.PermissionFragment) target;
                Assertions.checkNotNullParameter(permissionFragment, "this$0");
                Activity activity = permissionFragment.getActivity();
                if (activity != null) {
                    // The overlay permission is checked again after the fragment gets its activity
                    // result.
                    boolean granted = unnamed.ErrorReporter.hasOverlayPermission(activity);
                    String concat = "PermissionFragment onActivityResult: ".concat(String.valueOf(granted));
                    Assertions.checkNotNullParameter(concat, "msg");
                    Assertions.checkNotNullParameter(concat.toString(), "msg");
                    // The callback is static, shared by every fragment instance, and cleared
                    // afterwards so each request is answered at most once.
                    LogWriter callback = unnamed.PermissionFragment.callback;
                    if (callback != null) {
                        if (granted) {
                            callback.onGranted();
                        } else {
                            callback.onError("No permission exception. You need to turn on overlay permissions.");
                        }
                    }
                    unnamed.PermissionFragment.callback = null;
                    // The fragment removes itself; commitAllowingStateLoss lets the removal go
                    // through even after the activity's state has been saved.
                    permissionFragment.getFragmentManager().beginTransaction().remove(permissionFragment).commitAllowingStateLoss();
                    return;
                }
                return;
            }
        }
    }

    /**
     * Fetches an emoji font, builds its typeface and metadata, and reports the result to the
     * loader's listener. Success and failure both end with finishLoading.
     */
    private final void loadEmojiFonts() {
        FontMetadataLoader loader = (FontMetadataLoader) this.target;
        synchronized (loader.lock) {
            // With no listener there is nobody to notify, so nothing is fetched.
            if (loader.listener == null) {
                return;
            }
        }
        try {
            FontResult result = loader.fetchFonts();
            int resultCode = result.resultCode;
            if (resultCode == 2) {
                synchronized (loader.lock) {
                }
            }
            // Any code other than 0 is thrown and reaches the catch below; for example, code 1
            // gives the message "fetchFonts result is not OK. (1)".
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            MetadataHolder metadataHolder;
            try {
                int i = TraceFlags.tag;
                // The trace sections are nested, and each finally ends one, so they stay balanced
                // even when building the typeface or metadata throws.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                Typeface typeface = TypefaceFactory.factory.createTypeface(loader.context, new FontResult[]{result}, 0);
                MappedByteBuffer buffer = FontFileMapper.map(loader.context, result.uri);
                // Both the typeface and the mapped font file are needed to build the metadata.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    metadataHolder = new MetadataHolder(typeface, MetadataParser.parse(buffer));
                } finally {
                    Trace.endSection();
                }
            } finally {
                Trace.endSection();
            }
            synchronized (loader.lock) {
                // The listener is read again under the lock, so one cleared since the first check
                // is not called.
                BaseProvider baseProvider = loader.listener;
                if (baseProvider != null) {
                    baseProvider.onLoaded(metadataHolder);
                }
            }
            loader.finishLoading();
        } catch (Throwable th) {
            synchronized (loader.lock) {
                BaseProvider baseProvider = loader.listener;
                if (baseProvider != null) {
                    baseProvider.onError(th);
                }
            }
            loader.finishLoading();
        }
    }
}
