/*
 * Packs many listener, holder and factory roles into one class: the int type field picks the role,
 * and the untyped value field holds the object that role works on, such as a
 * MediaBrowserService.Result, ContentInfo.Builder, ContentProviderClient, DriveActivity, BitReader
 * or InitializerEntry array. Constructors set both fields once, and each interface method casts
 * value to the type its own role expects. Calling a method on an instance built for another role
 * therefore fails with a ClassCastException or acts on the wrong object. Audio sink callbacks
 * forward events to a handler held by the player object in value. Drive clicks go to local, WebDAV
 * or AList handlers, and parseMetadata peeks through stacked ID3 tags.
 */
package unnamed;

import android.content.ClipData;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.media.AudioAttributes;
import android.media.browse.MediaBrowser;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.service.media.MediaBrowserService;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.media.AudioAttributesImpl;
import androidx.media.AudioAttributesImplApi21;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.media3.common.Metadata;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import com.github.catvod.utils.Cache;
import com.github.catvod.utils.Json;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.App;
import androidx.core.view.ContentInfoCompat;
import com.github.tvbox.osc.bean.DriveFolderFile;
import com.github.tvbox.osc.data.AppDataBase;
import com.github.tvbox.osc.ui.activity.ApiActivity;
import com.github.tvbox.osc.ui.activity.DriveActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.github.anilbeesetti.nextlib.media3ext.ffdecoder.u5207u52ffu4ed8u8d39u8d2du4e70;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;

public class SourceLoader implements LayoutHolder, RootHolder,
        UploadListener, ViewMarker, ContentBuilder,
        FrameData, PermissionCallback, EventSink, AudioSink.Listener,
        Receiver, MediaClient, DataCallback, TrackCallback,
        ResourceTranscoder, ViewModelProvider.Factory, SourceResolver, OptionListener {
    public static SourceLoader instance;
    /**
     * Built with type 1, so value stays null and only methods that never read value are usable on
     * it.
     */
    public static final SourceLoader DEFAULT = new SourceLoader(1);
    // Selects which of the implemented roles this instance plays.
    public final int type;
    /**
     * Payload whose class depends on type; never reassigned after construction in this class.
     */
    public Object value;

    // Converts parcelled media items back into MediaItems before handing them to the browser result.
    public void sendResult(Object object) {
        // Anything that is not a List, null included, goes here: a Parcel is turned back into one
        // MediaItem, and any other object sends a null result.
        if (!(object instanceof List)) {
            MediaBrowserService.Result result = (MediaBrowserService.Result) value;
            if (object instanceof Parcel) {
                Parcel parcel = (Parcel) object;
                // The creator reads from the parcel's current position, so it is rewound to 0
                // first; otherwise reading would start at the end of the written data.
                parcel.setDataPosition(0);
                result.sendResult(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
                // The parcel is recycled once its item is read, so the sender must not touch it
                // again.
                parcel.recycle();
                return;
            }
            result.sendResult(null);
            return;
        }
        MediaBrowserService.Result result = (MediaBrowserService.Result) value;
        List<Parcel> list = (List) object;
        if (list == null) {
            result.sendResult(null);
            return;
        }
        // Items keep the list's order; each parcel is rewound, read and recycled in turn, as in
        // the single-item case.
        ArrayList<MediaBrowser.MediaItem> arrayList = new ArrayList<>(list.size());
        for (Parcel parcel : list) {
            parcel.setDataPosition(0);
            arrayList.add(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
            parcel.recycle();
        }
        result.sendResult(arrayList);
    }

    /**
     * Type 1 leaves value null, type 8 holds an AudioAttributes.Builder for toAudioAttributesImpl,
     * and type 22 holds a 10-byte BitReader used as the ID3 header buffer in parseMetadata. Every
     * other type gets a Settings with enabled true and checked false. Java matches case 22 even
     * though it is written after default.
     */
    public SourceLoader(int i) {
        this.type = i;
        switch (i) {
            case 1:
                return;
            case 8:
                this.value = new AudioAttributes.Builder();
                return;
            default:
                Settings settings = new Settings();
                settings.enabled = true;
                settings.checked = false;
                settings.listener = null;
                new SettingsDefaults();
                this.value = settings;
                return;
            case 22:
                this.value = new BitReader(10);
                return;
        }
    }

    @Override
    public void close() {
        // Releases the client acquired by the (Context, Uri) constructor; the acquire call can
        // return null when no provider matches, hence the check.
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.value;
        if (contentProviderClient != null) {
            contentProviderClient.release();
        }
    }

    @Override
    public View getRoot() {
        // Type 3 holds a LinearLayout; every other type is cast to RelativeLayout.
        switch (this.type) {
            case 3:
                return (LinearLayout) this.value;
            default:
                return (RelativeLayout) this.value;
        }
    }

    /**
     * This and the other ContentInfo setters only work on the type-11 instance made from ClipData.
     */
    @Override
    public void setExtras(Bundle paramBundle)
    {
        ((ContentInfo.Builder) this.value).setExtras(paramBundle);
    }

    @Override
    public void setFlags(int i) {
        ((ContentInfo.Builder) this.value).setFlags(i);
    }

    /**
     * Posts a PostRunnable in mode 0 to the activity's UI thread; addToHistory uses the same
     * runnable class in mode 1 on a new thread.
     */
    @Override
    public void postToActivity(String str) {
        ((ApiActivity) this.value).runOnUiThread(new PostRunnable(this, str, 0));
    }

    public SourceLoader(ClipData paramClipData, int paramInt) {
        this.type = 11;
        this.value = new ContentInfo.Builder(paramClipData, paramInt);
    }

    @Override
    public void setLinkUri(Uri uri) {
        ((ContentInfo.Builder) this.value).setLinkUri(uri);
    }

    /**
     * The position argument is ignored; value must be an Integer, otherwise the cast throws.
     */
    @Override
    public void saveSetting(int position, Object value) {
        ((DialogHolder) this.value).adapter.notifyChanged(-1, (Integer) value, null);
    }

    /**
     * Both branches show a toast; only when doNotAskAgain is true does it also open the permission
     * settings screen for the activity held by the ContextHolder, passing the denied list.
     */
    @Override
    public void onPermissionsResult(ArrayList list, boolean doNotAskAgain) {
        // When doNotAskAgain is true, the file chooser is still launched after the toast.
        if (doNotAskAgain) {
            ToastHelper.showToast("获取存储权限失败,请在系统设置中开启");
            PermissionSettingsLauncher.launch((ApiActivity) ((ContextHolder) this.value).target, list);
            return;
        }
        ToastHelper.showToast("获取存储权限失败");
    }

    @Override
    public void onAudioSinkError(Exception th) {
        // The error is always logged; when the dispatcher's handler is null the event goes no
        // further.
        androidx.media3.common.util.Log.e("DecoderAudioRenderer", "Audio sink error", th);
        AudioEventDispatcher postHolder = ((u5207u52ffu4ed8u8d39u8d2du4e70) this.value).勿买宝完买勿全付;
        Handler handler = (Handler) postHolder.target;
        if (handler != null) {
            handler.post(new ErrorTask(postHolder, th, 1));
        }
    }

    /**
     * The getClass call throws NullPointerException at once if value is null, before any runnable
     * is built and posted through App.post.
     */
    @Override
    public void onRendererEvent(RendererEvent event) {
        ControlHost controlHost = (ControlHost) this.value;
        controlHost.getClass();
        SwitchRunnable switchRunnable = new SwitchRunnable(controlHost, event, 17);
        App.post(switchRunnable);
    }

    /**
     * Only sets a flag on the player object; nothing is posted.
     */
    @Override
    public void onSilenceSkipped() {
        ((u5207u52ffu4ed8u8d39u8d2du4e70) this.value).买全买盒完购 = true;
    }

    /**
     * Both a missing client and a RemoteException give null, so callers must accept a null cursor.
     */
    @Override
    public Cursor query(Uri uri, String[] strArr, String[] selectionArgs) {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.value;
        if (contentProviderClient == null) {
            return null;
        }
        try {
            // Matches rows with the fixed selection "query = ?", filling the placeholder from
            // selectionArgs; no sort order or cancellation signal is passed.
            return contentProviderClient.query(uri, strArr, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    /**
     * Along with getCount returning 1, this describes a single event at time 0; any index other
     * than 0 fails the requireValid check.
     */
    @Override
    public long getTimestamp(int i) {
        StateChecks.requireValid(i == 0);
        return 0L;
    }

    @Override
    public ContentInfoCompat build() {
        return ContentInfoCompat.toContentInfoCompat(((ContentInfo.Builder) this.value).build());
    }

    /**
     * Type 20; value may be null when no provider answers the uri, which close and query both
     * tolerate.
     */
    public SourceLoader(Context context, Uri uri) {
        this.type = 20;
        this.value = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    /**
     * Like the other sink callbacks, it posts a task carrying the position to the dispatcher's
     * handler, or does nothing when that handler is null.
     */
    @Override
    public void onPositionAdvancing(long j) {
        AudioEventDispatcher postHolder = ((u5207u52ffu4ed8u8d39u8d2du4e70) this.value).勿买宝完买勿全付;
        Handler handler = (Handler) postHolder.target;
        if (handler != null) {
            handler.post(new PositionTask(postHolder, j));
        }
    }

    /**
     * Player state changes are ignored by every role.
     */
    @Override
    public void onPlayerStateChanged(int i) {
    }

    @Override
    public void onAudioTrackInitialized(AudioSink.AudioTrackConfig newTracks) {
        AudioEventDispatcher holder = ((u5207u52ffu4ed8u8d39u8d2du4e70) this.value).勿买宝完买勿全付;
        Handler handler = (Handler) holder.target;
        if (handler != null) {
            // Mode 1 marks an initialized track; onAudioTrackReleased posts the same task class
            // with mode 0.
            handler.post(new ConfigTask(holder, newTracks, 1));
        }
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public void addToHistory(String str) {
        // Each call starts a fresh thread, so several quick calls can run at the same time.
        new Thread(new PostRunnable(this, str, 1)).start();
    }

    @Override
    public void removeFromHistory(String str) {
        // Type 18 edits the EPG history, every other type edits the live source history; either
        // way the updated list is written back as JSON.
        switch (this.type) {
            case 18:
                List<String> history = BaseProvider.getHistory();
                // Only the first matching entry is removed; an absent entry leaves the cache
                // untouched.
                int indexOf = history.indexOf(str);
                if (indexOf > -1 && indexOf < history.size()) {
                    history.remove(indexOf);
                    Cache.put("epg_history", (Json.toJson(history)));
                    return;
                }
                return;
            default:
                List configs = LiveSourceConfig.getHistoryList();
                // The URL of the live source now in use is never removed from the history.
                if (TextUtils.equals(LiveSourceConfig.getCurrentLive().getUrl(), str)) {
                    return;
                }
                int configIndex = LiveSourceConfig.indexOfUrl(str, configs);
                if (configIndex > -1 && configIndex < configs.size()) {
                    configs.remove(configIndex);
                    Cache.put("live_history", new Gson().toJson(configs));
                    return;
                }
                return;
        }
    }

    @Override
    public void onVolumeChanged(int streamType, float volume) {
    }

    @Override
    public int findIndex(long time) {
        // A negative time gives index 0 and any other time gives -1, so findIndex(-5) is 0 and
        // findIndex(0) is -1.
        return time < 0L ? 0 : -1;
    }

    @Override
    public String formatSettingValue(Object obj) {
        // 1 maps to "Surface" and any other integer to "Texture"; a null obj throws on unboxing.
        return ((Integer) obj).intValue() == 1 ? "Surface" : "Texture";
    }

    @Override
    public void handlePermissionResult(boolean granted) {
        // A refused permission does nothing here; a granted one shows a toast and hides the
        // storage permission view.
        if (granted) {
            ToastHelper.showToast("已获得存储权限");
            ((ApiActivity) ((ContextHolder) this.value).target).findViewById(R.id.sourceStoragePermission).setVisibility(View.GONE);
        }
    }

    /**
     * Detaching lets sendResult be called later, once the items are loaded; resetState does the
     * same thing.
     */
    public void reset() {
        ((MediaBrowserService.Result) this.value).detach();
    }

    public AudioAttributesImpl toAudioAttributesImpl() {
        AudioAttributesImplApi21 impl = new AudioAttributesImplApi21();
        // Each call builds a new AudioAttributes from the shared builder, so builder changes made
        // later show up in later results.
        impl.mAudioAttributes = ((AudioAttributes.Builder) this.value).build();
        return impl;
    }

    @Override
    public List getSamples(long paramLong) {
        List list;

        // A non-negative time returns the list held in value; a negative time gives an empty list.
        if (paramLong >= 0L) {
            list = (List) this.value;
        } else {
            list = Collections.emptyList();
        }
        return list;
    }

    @Override
    public Resource transcode(Resource resource, Options options) {
        // Options are ignored; the Resources held in value are paired with the bitmap resource
        // without drawing it yet.
        return LazyBitmapDrawableResource.obtain((Resources) this.value, resource);
    }

    @Override
    public void onItemClick(int position, View view) {
        DriveActivity driveActivity = (DriveActivity) this.value;
        // In live mode a click deletes that storage drive row instead of opening it.
        if (driveActivity.liveMode) {
            int id = ((DriveFolderFile) driveActivity.driveFiles.get(position)).getDriveData().getId();
            AppDataBase database = RoomDatabaseProvider.getDatabase();
            RoomDatabase scopedSession = database;
            // Room refuses blocking calls from inside a suspending transaction, so this check
            // comes before the statement is compiled.
            scopedSession.assertNotSuspendingTransaction();
            SupportSQLiteStatement itemSession = database.compileStatement("delete from storageDrive where `id`=?");

            itemSession.bindLong(1, id);
            try {
                // endTransaction in the finally commits only if setTransactionSuccessful was
                // reached, so a failed delete is rolled back.
                scopedSession.beginTransaction();
                try {
                    itemSession.executeUpdateDelete();
                    scopedSession.setTransactionSuccessful();
                } finally {
                    scopedSession.endTransaction();
                }
            }
            finally {
                // The statement is closed even when the transaction throws; an IOException from
                // close is dropped.
                try { itemSession.close(); } catch (java.io.IOException ignored) { }
            }
            // Sends message code 10 on the default EventBus once the row is gone.
            Messenger.send(10, EventBus.getDefault());
            return;
        }
        SpinnerHolder adapter = (SpinnerHolder) driveActivity.holder;
        adapter.primaryView.setVisibility(View.GONE);
        adapter.secondaryView.setVisibility(View.GONE);
        DriveFolderFile item = (DriveFolderFile) driveActivity.adapter.getItem(position);
        DriveFolderFile parentFolder = item.parentFolder;
        // The item must differ from a non-null parent or have a name; otherwise the empty view is
        // shown.
        if ((item != parentFolder && parentFolder != null) || item.name != null) {
            // The first click picks the handler from the item's drive type and stores the item as
            // its root file. A folder refreshes at once, and a file falls through to the playback
            // logic below.
            if (driveActivity.driveHandler == null) {
                if (item.getDriveType() == DriveType.LOCAL) {

                    driveActivity.driveHandler = new LocalDriveHandler();
                } else if (item.getDriveType() == DriveType.WEBDAV) {

                    driveActivity.driveHandler = new WebDavDriveHandler();
                } else if (item.getDriveType() == DriveType.ALISTWEB) {

                    driveActivity.driveHandler = new AListDriveHandler();
                }
                DriveHandler driveHandler = driveActivity.driveHandler;
                driveHandler.file = item;
                if (!(item.isFile)) {
                    driveActivity.refreshList();
                    return;
                }
            }
            // On later clicks a folder becomes the handler's current folder before the list
            // refreshes.
            if (!(item.isFile)) {
                driveActivity.driveHandler.folder = item;
                driveActivity.refreshList();
            }else {
                // Files whose type LiveSourceConfig does not support only get a toast.
                if (LiveSourceConfig.isSupported(item.fileType)) {
                    DriveHandler driveHandler = driveActivity.driveHandler;
                    if (driveHandler.file.getDriveType() == DriveType.LOCAL) {

                        // The path is plain concatenation: a drive name of "/sdcard", a path of
                        // "/Movies/" and a name of "a.mp4" give "/sdcard/Movies/a.mp4".
                        DriveActivity.playUrl(driveActivity, driveHandler.file.name + item.getAccessingPathStr() + item.name);
                    } else {
                        if (driveHandler.file.getDriveType() == DriveType.WEBDAV) {

                            JsonObject jsonObject = driveHandler.file.getConfig();
                            // WebDAV uses the drive's configured url as the prefix in place of the
                            // drive name.
                            String str = jsonObject.get("url").getAsString() + item.getAccessingPathStr() + item.name;

                            DriveActivity.playUrl(driveActivity, str);
                        } else {
                            if (driveHandler.file.getDriveType() == DriveType.ALISTWEB) {
                                AListDriveHandler alistHandler = (AListDriveHandler) driveActivity.driveHandler;
                                Source callback = new Source(this, 16);
                                String baseUrl = AListDriveHandler.normalizeBaseUrl(alistHandler.file.getConfig().get("url").getAsString());

                                String directUrl = item.getAccessingPathStr() + item.name;
                                try {
                                    // Version 3 servers are asked through a POST to /api/fs/get
                                    // with the path, or "/" when it is empty, and the configured
                                    // password. The answer comes back asynchronously through the
                                    // ResponseCallback.
                                    if (alistHandler.file.version == 3) {

                                        String api = baseUrl + "/api/fs/get";

                                        RemoteRequest post = (RemoteRequest) new RemoteRequest(api).tag("drive");
                                        JSONObject jsonObject = new JSONObject();
                                        jsonObject.put("path", TextUtils.isEmpty(directUrl) ? "/" : directUrl);
                                        // Gson returns null for a missing member, so a config with
                                        // no password entry throws here and is caught below.
                                        jsonObject.put("password", alistHandler.file.getConfig().get("password").getAsString());

                                        post.upJson(jsonObject);

                                        AListDriveHandler.configureRequest(post, baseUrl);
                                        post.execute(new ResponseCallback(callback, 0));
                                        return;
                                    }

                                    Handler handler = driveActivity.handler;
                                    // Older servers play the item's own fileUrl when it has one;
                                    // otherwise a /d download link is built.
                                    if (item.fileUrl == null || item.fileUrl.isEmpty()) {

                                        // Uri.encode leaves "/" unescaped, so "/Movies/my
                                        // file.mp4" becomes baseUrl + "/d/Movies/my%20file.mp4".
                                        String encodeForAlist = baseUrl + "/d" + Uri.encode(directUrl, "/");

                                        handler.post(new ActionTask(callback, encodeForAlist, 9));
                                        return;
                                    }

                                    handler.post(new ActionTask(callback, item.fileUrl, 9));
                                } catch (Throwable e) {
                                    e.printStackTrace();

                                    String errorMessage = e.getMessage();

                                    // The activity is reached through the callback's source field,
                                    // which must hold a SourceLoader whose value is the
                                    // DriveActivity.
                                    SourceLoader sourceLoader = (SourceLoader) callback.source;
                                    ((DriveActivity) sourceLoader.value).handler.post(new MessageTask(errorMessage, 2));
                                }
                            }

                        }
                    }
                } else {

                    ToastHelper.showToast("Media Unsupported");
                    return;
                }
            }
        } else {

            driveActivity.showEmpty();
        }
    }

    @Override
    public ViewModel create(Class modelClass) {
        // Creation without options is always refused; callers must pass CreationExtras.
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }

    @Override
    public void onDetached() {
    }

    @Override
    public void onAttached() {
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean loading) {
        AudioEventDispatcher position = ((u5207u52ffu4ed8u8d39u8d2du4e70) this.value).勿买宝完买勿全付;
        Handler handler = (Handler) position.target;
        if (handler != null) {
            handler.post(new FlagTask(position, loading, 0));
        }
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onPositionDiscontinuity() {
        ((u5207u52ffu4ed8u8d39u8d2du4e70) this.value).切宝免盒全买勿 = true;
    }

    @Override
    public void onUnderrun(int bufferedPercentage, long duration, long currentPosition) {
        AudioEventDispatcher holder = ((u5207u52ffu4ed8u8d39u8d2du4e70) this.value).勿买宝完买勿全付;
        Handler handler = (Handler) holder.target;
        if (handler != null) {
            handler.post(new ProgressTask(holder, bufferedPercentage, duration, currentPosition, 0));
        }
    }

    @Override
    public void onAudioTrackReleased(AudioSink.AudioTrackConfig audioTrackConfig) {
        AudioEventDispatcher holder = ((u5207u52ffu4ed8u8d39u8d2du4e70) this.value).勿买宝完买勿全付;
        Handler handler = (Handler) holder.target;
        if (handler != null) {
            ConfigTask runnable = new ConfigTask(holder, audioTrackConfig, 0);
            handler.post(runnable);
        }
    }

    /**
     * Type 18 records the selection and shows it as the title, with "0000" shown as an empty
     * title. Every other type updates the live source dialog.
     */
    @Override
    public void setTitle(String str) {
        switch (this.type) {
            case 18:
                BaseProvider.recordSelection(str);
                if (!"0000".equals(str)) {
                    ((OptionDialog) this.value).titleView.setText(str);
                    return;
                }
                str = "";
                OptionDialog textView = (OptionDialog) this.value;
                textView.titleView.setText(str);
                return;
            default:
                // The URL is stored first. Both dialog fields are then filled from it, and the
                // cached channel group list is cleared.
                LiveSourceConfig.setSourceUrl(str);
                LiveSourceDialog liveSourceDialog = (LiveSourceDialog) this.value;

                liveSourceDialog.liveUrlInput.setText(str);

                String format = LiveSourceConfig.formatName(str);
                liveSourceDialog.liveNameInput.setText(format);

                ChannelRepository.get().clearChannelGroupList();

                return;
        }
    }

    @Override
    public ViewModel create(final Class viewModelClass, CreationExtras options) {

        ViewModel disposition = null;

        // Every entry is checked with no early exit, so when several match, the last match
        // decides. A match whose result is not a ViewModel resets the choice to null.
        InitializerEntry entries[] = (InitializerEntry[]) this.value;
        for (int i = 0; i < entries.length; i++) {
            InitializerEntry entry = entries[i];
            if (Assertions.isAssignable(entry.targetClass, viewModelClass)) {
                Object result = entry.method.invoke(options);
                disposition = result instanceof ViewModel ? (ViewModel) result : null;
            }
        }
        // No match, or a non-ViewModel from the last match, ends in IllegalArgumentException
        // naming the class.
        if (disposition == null) {
            throw new IllegalArgumentException("No initializer set for given class ".concat(viewModelClass.getName()));
        }

        return disposition;
    }

    public void resetState() {
        ((MediaBrowserService.Result) this.value).detach();
    }

    public SourceLoader(Object value, int type) {
        this.type = type;
        this.value = value;
    }

    /**
     * Type 23; a null array is rejected by requireNonNull before it is stored.
     */
    public SourceLoader(InitializerEntry[] paramArray) {
        this.type = 23;
        Assertions.requireNonNull(paramArray, "initializers");
        this.value = paramArray;
    }

    /**
     * Peeks through back-to-back ID3 tags at the current position and decodes only the first. It
     * leaves the peek position just past the last tag and the read position unmoved. An empty or
     * non-ID3 start returns null.
     */
    public Metadata parseMetadata(ExtractorInput paramExtractorInput, Id3Decoder.FramePredicate paramFactory) throws IOException {
        BitReader id3Header = (BitReader) this.value;
        Metadata metadata = null;
        int i = 0;
        while (true) {
            try {
                // Running out of input while reading a 10-byte header ends the scan instead of
                // throwing.
                paramExtractorInput.peekFully(id3Header.buffer, 0, 10);
            } catch (EOFException eofException) {
                break;
            }
            id3Header.seek(0);
            // 4801587 is the "ID3" tag
            if (id3Header.readMagic() != 4801587) {
                break;
            }
            id3Header.skip(3);
            int length = id3Header.readLength();
            // The size field excludes the 10-byte header, so headerSize covers the whole tag.
            int headerSize = length + 10;
            if (metadata == null) {
                // The first tag copies the header bytes it already peeked, then peeks the body
                // right after them, so the decoder gets one contiguous tag.
                byte[] id3Data = new byte[headerSize];
                System.arraycopy(id3Header.buffer, 0, id3Data, 0, 10);
                paramExtractorInput.peekFully(id3Data, 10, length);
                metadata = new Id3Decoder(paramFactory).decode(id3Data, headerSize);
            } else {
                // Later tags are skipped without decoding, but their size still counts toward i.
                paramExtractorInput.advancePeekPosition(length);
            }
            i += headerSize;
        }
        // For tags of 100 and 50 bytes, i is 110 + 60 = 170, so the peek position ends 170 bytes
        // past the start.
        paramExtractorInput.resetPeekPosition();
        paramExtractorInput.advancePeekPosition(i);
        return metadata;
    }

    @Override
    public void onItemSelected(int position, View view) {
        // Negative positions are ignored; onItemDeselected clears the same flag under the same
        // rule.
        if (position >= 0) {
            ((DriveFolderFile)
                    ((DriveActivity) this.value).adapter.getData().get(position)).isSelected = true;
        }
    }

    @Override
    public void onItemDeselected(int position, View view) {
        if (position >= 0) {
            ((DriveFolderFile)
                    ((DriveActivity) this.value).adapter.getData().get(position)).isSelected = false;
        }
    }

}
