/*
 * Gathers many unrelated callback roles into one class, each instance filling a single role picked
 * by its constructor: audio sink events for a renderer, drawer and menu hooks, content info
 * wrapping, permission results, cache and DNS-over-HTTPS settings, media browser results, loading
 * dialogs and media track labels. Each constructor sets `type` and stores in `target` the object
 * that role acts on. Instance methods cast `target` to the type their role needs, so each method
 * works only on an instance built for that role. The track label methods build their text through
 * `joinNonEmpty` with the stored `Resources`. Static helpers keep global state: a lazy singleton,
 * the DoH list read from `Globals.dohConfig`, and the loading dialog kept in
 * `Globals.loadingHolder`.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.media.browse.MediaBrowser;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Parcel;
import android.provider.MediaStore;
import android.service.media.MediaBrowserService;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.RendererCapabilities;
import androidx.media3.exoplayer.audio.AudioSink;

import com.github.catvod.net.Doh;
import com.github.catvod.utils.Cache;
import com.github.tvbox.osc.ui.activity.ApiActivity;
import com.github.tvbox.osc.ui.activity.DriveActivity;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;
import com.google.gson.Gson;
import com.lzf.easyfloat.widget.ParentFrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.Intrinsics;

import xyz.doikki.videoplayer.R;
import org.greenrobot.eventbus.EventBus;

public final class AudioPresets
    implements ContentInfoSource,
        MenuCallback,
        AccessibilityViewCommand,
        PermissionCallback,
        AudioSinkListener,
        LoaderFactory,
        ApiResultListener,
        RegistryOwner,
        Observer,
        ThumbnailQuery,
        WakeupCallback,
        OptionListener {
    /**
     * Role code set once by the constructor; `toString`, `handlePermissionResult` and
     * `onPermissionsResult` branch on it.
     */
    public final int type;
    /**
     * The object the current role works on; methods cast it without checking, so a call meant for
     * another role ends in a ClassCastException.
     */
    public Object target;

    /**
     * Lazily created shared instance returned by `getInstance`.
     */
    public static AudioPresets instance;

    /** The local web server WebTask starts (a ResponseFactory). */
    public Object server;

    /**
     * Columns that `queryThumbnail` asks for: only the file data path of each matching thumbnail
     * row.
     */
    public static final String[] PROJECTION = {MediaStore.Images.Media.DATA};
    public static Context appContext;

    /**
     * Leaves `target` null; the boolean is never read and only sets this overload apart from the
     * single-int constructor.
     */
    public AudioPresets(int kind, boolean ignored) {
        type = kind;
    }

    /**
     * Picks the initial `target` from the kind: 6 gets a CapacityHolder of 2, 21 stays null, and
     * any other kind gets an empty CopyOnWriteArrayList. For example, kind 0 starts with an empty
     * list.
     */
    public AudioPresets(int kind) {
        type = kind;
        switch (type) {
            case 6:
                target = new CapacityHolder(2);
                break;

            case 21:
                target = null;
                break;

            default:
                target = new CopyOnWriteArrayList<>();
                break;
        }
    }

    /**
     * Type 9 wraps a platform ContentInfo; `getClass()` throws a NullPointerException on a null
     * argument before it is stored.
     */
    public AudioPresets(ContentInfo info) {
        type = 9;
        info.getClass();
        target = info;
    }

    /**
     * Type 23 stores link data, using the API 25 holder on API 25 and later and the legacy holder
     * on older releases.
     */
    public AudioPresets(@NonNull Uri linkUri, @NonNull ClipDescription description, @Nullable Uri shortcutUri) {
        type = 23;
        target = Build.VERSION.SDK_INT >= 25
                ? new LinkInfoApi25(linkUri, description, shortcutUri)
                : new LinkInfoLegacy(linkUri, description, shortcutUri);
    }

    /**
     * Type 18 keeps the Resources used by the track label methods; `getClass()` makes a null
     * argument fail here, not at first use.
     */
    public AudioPresets(@NonNull Resources resources) {
        type = 18;
        target = resources;
        resources.getClass();
    }

    /**
     * General form where the caller's index becomes the role code directly.
     */
    public AudioPresets(Object target, int index) {
        type = index;
        this.target = target;
    }

    /**
     * Type 22 stores an unmodifiable copy of the builder's map, so later changes to the builder do
     * not show through.
     */
    public AudioPresets(@NonNull ParamsBuilder params) {
        type = 22;
        target = Collections.unmodifiableMap(new HashMap(params.map));
    }

    @Override
    public void onCloseMenu(@NonNull MenuBuilder menu, boolean allMenusAreClosing) {
        ((WindowDelegate) target).setPending(menu);
    }

    @Override
    public boolean perform(@NonNull View view, @Nullable AccessibilityViewCommand.CommandArguments listener) {
        DrawerLayout drawerLayout = (DrawerLayout) target;
        // Fails fast with a NullPointerException if no drawer was stored.
        drawerLayout.getClass();

        // The view is closed only when the drawer is open and its lock mode is not 2 (locked
        // open); otherwise the command reports it was not handled.
        if (!drawerLayout.isDrawerOpen(view) || (drawerLayout.getDrawerLockMode(view) == DrawerLayout.LOCK_MODE_LOCKED_OPEN)) {
            return false;
        } else {
            // Closes with animation; returning true tells the accessibility framework the command
            // was handled.
            drawerLayout.closeDrawer(view, true);
            return true;
        }
    }

    /**
     * This accessor and the three after it need the type 9 constructor, because they cast `target`
     * to ContentInfo.
     */
    @Override
    public int getSource() {
        return ((ContentInfo) target).getSource();
    }

    @Override
    public ClipData getClipData() {
        return ((ContentInfo) target).getClip();
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) target;
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) target).getFlags();
    }

    /**
     * Only type 9 gets the compat-style text; all other roles fall back to Object's default.
     */
    @Override
    public String toString() {
        switch (type) {
            case 9:
                return "ContentInfoCompat{" + (ContentInfo) target + "}";

            default:
                return super.toString();
        }
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building an instance.
     */
    public static AudioPresets getInstance() {
        if (instance == null) {
            synchronized (AudioPresets.class) {
                if (instance == null) {
                    AudioPresets created = new AudioPresets(0, false);
                    created.target = null;
                    instance = created;
                }
            }
        }
        return instance;
    }

    /**
     * `tag` holds the chosen option index. Option 0 stores 0, option 1 stores -1, and option 2
     * stores one day and shows "1天" with the custom input visible. Each of these also passes the
     * value to the dialog. Any other index changes nothing.
     */
    @Override
    public void saveSetting(int position, Object tag) {
        int selected = (int) tag;
        CacheTimeDialog current = (CacheTimeDialog) target;
        CacheTimeCallback dialog = null;
        // 更新缓存时间
        if (selected == 0) {
            Cache.put("cache_time", 0);
            dialog = (CacheTimeCallback) current.dialog;
            dialog.setCacheTime(0);
            current.liveNameInput.setVisibility(View.GONE);
        } else if (selected == 1) {
            Cache.put("cache_time", -1);
            dialog = (CacheTimeCallback) current.dialog;
            dialog.setCacheTime(-1);
            current.liveNameInput.setVisibility(View.GONE);
        }
        // Kept as a separate `if`, but the three indexes exclude each other, so at most one branch
        // runs.
        if (selected == 2) {
            int countDays = 1;
            Cache.put("cache_time", countDays);
            current.liveUrlInput.setText(countDays + "天");
            current.liveNameInput.setVisibility(View.VISIBLE);
            dialog = (CacheTimeCallback) current.dialog;
            dialog.setCacheTime(countDays);
        }
    }

    /**
     * Maps 0 and 1 to their own labels and every other number to the custom label; a null value
     * throws when unboxed.
     */
    @Override
    public String formatSettingValue(Object value) {
        Integer cacheTime = (Integer) value;
        return cacheTime.intValue() == 0 ? "禁用"
                : cacheTime.intValue() == 1 ? "永不过期" : "自定义";
    }

    /**
     * Shows the result, lets the activity apply it, then posts RefreshEvent code 36 with TRUE for
     * EventBus subscribers.
     */
    @Override
    public void onApiResult(String result) {
        Notice.show(result);
        int sdkVersion = ApiActivity.sdkVersion;
        ((ApiActivity) target).applyResult();
        EventBus.getDefault().post(new RefreshEvent(36, Boolean.TRUE));
    }

    /**
     * Detaching tells the browser service that the result will be sent later through `sendResult`.
     */
    public void resetState() {
        ((MediaBrowserService.Result) target).detach();
    }

    /**
     * A List is treated as parcels, and each one is rewound to position 0 before it is read back
     * into a MediaItem. Each parcel is recycled after reading, so callers must not reuse them. Any
     * other input, null included, sends a null list.
     */
    public void sendResult(Object data) {
        List<MediaBrowser.MediaItem> mediaItems = null;
        if (data instanceof List) {
            List<Parcel> parcelList = (List<Parcel>) data;
            if (parcelList != null) {
                mediaItems = new ArrayList<>(parcelList.size());
                for (Parcel parcel : parcelList) {
                    parcel.setDataPosition(0);
                    mediaItems.add(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
                    parcel.recycle();
                }
            }
        } else if (data instanceof Parcel) {
            Parcel parcel = (Parcel) data;
            parcel.setDataPosition(0);
            MediaBrowserService.Result playItemResult = (MediaBrowserService.Result) target;
            MediaBrowser.MediaItem playlistItem = MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel);
            playItemResult.sendResult(playlistItem);
            parcel.recycle();
            return; // result has been already sent and recycled, no need to do this below
        }
        ((MediaBrowserService.Result) target).sendResult(mediaItems);
    }

    /**
     * Like the other sink callbacks that report events, this posts to the dispatcher's handler so
     * listeners run on that thread; with no handler the event is dropped. ConfigTask code 1 marks
     * initialization, and code 0 is used on release.
     */
    @Override
    public void onAudioTrackInitialized(AudioSink.AudioTrackConfig audioTrackConfig) {
        AudioEventDispatcher eventDispatcher = ((AudioRenderer) target).eventDispatcher;
        Handler handler = (Handler) eventDispatcher.target;
        if (handler != null) {
            handler.post(new ConfigTask(eventDispatcher, audioTrackConfig, 1));
        }
    }

    /**
     * @return 直播名称 + 当前直播源
     */
    public String buildChannelTitle() {
        LivePlayActivity current = (LivePlayActivity) target;
        // The source index is zero-based, so index 0 of 3 sources shows "[1/3]". When there are no
        // sources, or no channel item, it falls back to "[1/1]".
        String displayTitle = current.channelItem != null && current.channelItem.getSourceNum() > 0 ?
                current.channelItem.getChannelName() + "&&[" + (current.channelItem.getSourceIndex() + 1) + "/" + current.channelItem.getSourceNum() + "]" :
                (current.channelItem != null ? current.channelItem.getChannelName() : "") + "&&[1/1]";
        return displayTitle;
    }

    public String buildLocalUrlWithPath(String cachePath) {
        String baseUrl = buildLocalUrl(true);
        return baseUrl + cachePath;
    }

    /**
     * In local mode the URL comes from the static port alone; otherwise `server` must already hold
     * a ResponseFactory or the cast fails.
     */
    public String buildLocalUrl(boolean localMode) {
        return localMode ? "http://127.0.0.1:" + ResponseFactory.port + "/"
                : ((ResponseFactory) server).getServerUrl();
    }

    /**
     * Returning true lets the menu go on opening even when no callback receives the event.
     */
    @Override
    public boolean onDialogViewCreated(@NonNull MenuBuilder menu) {
        WindowDelegate delegate = (WindowDelegate) target;
        Window.Callback callback = delegate.window.getCallback();
        if (callback != null) {
            // The menu-opened event is forwarded only when the window has a callback.
            callback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
        }

        return true;
    }

    /**
     * A null owner is ignored. A view that already has a parent cannot become the dialog's
     * content, so that case throws instead of attaching it twice.
     */
    @Override
    public void onChanged(Object owner) {
        if (owner != null) {
            DialogFragment dialogFragment = (DialogFragment) target;
            if (dialogFragment.getShowsDialog()) {
                View view = dialogFragment.requireView();
                if (view.getParent() != null) {
                    throw new IllegalStateException("DialogFragment can not be attached to a container view");
                }
                if (dialogFragment.getDialog() != null) {
                    if (Log.isLoggable("FragmentManager", Log.DEBUG)) {
                        Log.d("FragmentManager",
                                "DialogFragment " + this + " setting the content view on "
                                + String.valueOf(dialogFragment.getDialog()));
                    }
                    dialogFragment.getDialog().setContentView(view);
                }
            }
        }
    }

    @Override
    public void onPositionAdvancing(long playoutStartSystemTimeMs) {
        // Passes the playout start time, in system milliseconds, to listeners on the dispatcher's
        // thread.
        AudioEventDispatcher eventDispatcher = ((AudioRenderer) target).eventDispatcher;
        Handler handler = (Handler) eventDispatcher.target;
        if (handler != null) {
            handler.post(new PositionTask(eventDispatcher, playoutStartSystemTimeMs));
        }
    }

    @Override
    public void onUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
        // Passes on the buffer size in bytes and milliseconds, plus the time since data was last
        // fed.
        AudioEventDispatcher eventDispatcher = ((AudioRenderer) target).eventDispatcher;
        Handler handler = (Handler) eventDispatcher.target;
        if (handler != null) handler.post(new ProgressTask(eventDispatcher, bufferSize, bufferSizeMs, elapsedSinceLastFeedMs, 0));
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        AudioEventDispatcher eventDispatcher = ((AudioRenderer) target).eventDispatcher;
        Handler handler = (Handler) eventDispatcher.target;
        if (handler != null) {
            handler.post(new FlagTask(eventDispatcher, skipSilenceEnabled, 0));
        }
    }

    @Override
    public void onAudioTrackReleased(AudioSink.AudioTrackConfig audioTrackConfig) {
        AudioEventDispatcher eventDispatcher = ((AudioRenderer) target).eventDispatcher;
        Handler handler = (Handler) eventDispatcher.target;
        if (handler != null) {
            handler.post(new ConfigTask(eventDispatcher, audioTrackConfig, 0));
        }
    }

    /**
     * Only sets a flag on the renderer; the renderer acts on it when it next computes its
     * position.
     */
    @Override
    public void onPositionDiscontinuity() {
        ((AudioRenderer) target).allowPositionDiscontinuity = true;
    }

    /**
     * Records that silence was skipped so the renderer can report it later.
     */
    @Override
    public void onSilenceSkipped() {
        ((AudioRenderer) target).hasPendingReportedSkippedSilence = true;
    }

    @Override
    public void onOffloadBufferFull() {
        // Without a wakeup listener, a full offload buffer is ignored.
        WakeupListener wakeupListener = ((AudioRenderer) target).wakeupListener;
        if (wakeupListener != null) {
            wakeupListener.state.sleepRequested = true;
        }
    }

    @Override
    public void onAudioSinkError(Exception audioSinkError) {
        // Logs under the media codec renderer's tag before dispatching, so the error is recorded
        // even when no handler exists.
        androidx.media3.common.util.Log.e("MediaCodecAudioRenderer", "Audio sink error", audioSinkError);
        AudioEventDispatcher eventDispatcher = ((AudioRenderer) target).eventDispatcher;
        Handler handler = (Handler) eventDispatcher.target;
        if (handler != null) {
            handler.post(new ErrorTask(eventDispatcher, audioSinkError, 1));
        }
    }

    @Override
    public void onOffloadBufferEmptying() {
        WakeupListener wakeupListener = ((AudioRenderer) target).wakeupListener;
        if (wakeupListener != null) {
            wakeupListener.onWakeup();
        }
    }

    @Override
    public void onRendererCapabilitiesChanged() {
        RendererBase renderer = (AudioRenderer) target;
        RendererListener task;
        // Reads the listener while holding the renderer's lock and then calls it after releasing
        // the lock, so the reload does not run under that lock.
        synchronized (renderer.type) {
            task = renderer.task;
        }
        if (task != null) {
            ((ReloadableListener) task).reloadState();
        }
    }

    /**
     * Builds loader arguments from the source's instance and app context each time it is called.
     */
    @Override
    public Object createLoaderArgs() {
        return new LoaderArgs(((LoaderSource) target).instance, ((LoaderSource) target).appContext);
    }

    /**
     * Each role bit adds one label in a fixed order: 2 alternate, 4 supplementary, 8 commentary,
     * and 0x440 (either bit) closed captions. For example, flags 6 give the alternate and
     * supplementary labels joined by the list pattern.
     */
    public String buildRoleLabel(androidx.media3.common.Format format) {
        String roleString = "";
        int role = format.roleFlags;
        Resources resources = (Resources) this.target;
        if ((role & 2) != 0) {
            roleString = resources.getString(R.string.exo_track_role_alternate);
        }
        if ((role & 4) != 0) {
            roleString = joinNonEmpty(roleString, resources.getString(R.string.exo_track_role_supplementary));
        }
        if ((role & 8) != 0) {
            roleString = joinNonEmpty(roleString, resources.getString(R.string.exo_track_role_commentary));
        }
        if ((role & 0x440) != 0) {
            roleString = joinNonEmpty(roleString, resources.getString(R.string.exo_track_role_closed_captions));
        }

        return roleString;
    }

    /**
     * The thumbnail URI's last path segment is taken as the image id, and the query keeps only
     * kind 1 rows for that id.
     */
    @Override
    public Cursor queryThumbnail(@NonNull Uri thumbnailUri) {
        String thumbnailId = thumbnailUri.getLastPathSegment();
        String[] selectionArgs = new String[]{thumbnailId};
        return ((ContentResolver) this.target)
                .query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, PROJECTION, "kind = 1 AND image_id = ?", selectionArgs, null);
    }

    /**
     * Skips empty tokens. The first non-empty token starts the result, and each later one is
     * merged through the list format string with (result, token). For example, ("", "A", "B")
     * gives the format of A and B. A null token throws on `length()`.
     */
    public String joinNonEmpty(String... tokens) {
        String joined = "";

        for (String token : tokens) {
            if (token.length() > 0) {
                if (TextUtils.isEmpty(joined)) {
                    joined = token;
                } else {
                    int exo_item_list = R.string.exo_item_list;
                    Object[] formatArräy = new Object[]{joined, token};
                    Resources resources = (Resources) target;
                    joined = resources.getString(exo_item_list, formatArräy);
                }
            }
        }

        return joined;
    }

    /**
     * Missing or "und" language gives an empty name. Otherwise the locale's display name, in the
     * display locale, gets its first code point uppercased; for example, "en" under an English
     * default gives "English".
     */
    public static String getLanguageName(androidx.media3.common.Format format) {
        String language = format.language;
        String languageName;
        if (TextUtils.isEmpty(language) || "und".equals(language)) {
            languageName = "";
        } else {
            Locale languageLocale;
            Locale defaultLocale;
            // Before API 21 `forLanguageTag` is unavailable, so the whole tag is used as a bare
            // language code.
            if (Util.SDK_INT >= 21) {
                languageLocale = Locale.forLanguageTag(language);
            } else {
                languageLocale = new Locale(language);
            }
            if (Util.SDK_INT >= 24) {
                defaultLocale = Locale.getDefault(Locale.Category.DISPLAY);
            } else {
                defaultLocale = Locale.getDefault();
            }
            languageName = languageLocale.getDisplayName(defaultLocale);
            if (TextUtils.isEmpty(languageName)) {
                languageName = "";
            } else {
                // `offsetByCodePoints` can fail on an odd name; the catch then keeps the name as
                // it is.
                try {
                    int cutIndex = languageName.offsetByCodePoints(0, 1);
                    languageName =
                            languageName.substring(0, cutIndex).toUpperCase(defaultLocale) + languageName.substring(cutIndex);
                } catch (IndexOutOfBoundsException e) {
                }
            }
        }
        return languageName;
    }

    public @NonNull String buildTrackDescription(androidx.media3.common.Format format) {
        Resources resources = (Resources) target;
        int trackType = MimeTypes.getTrackType(format.sampleMimeType);

        // When the MIME type gives no track type (-1), it is inferred from the codecs string. If
        // that fails too, a width or height means video (2), and a channel count or sample rate
        // means audio (1). With none of these it stays unknown.
        if (trackType == -1) {
            String codecs = format.codecs;
            if (MimeTypes.getVideoMediaMimeType(codecs) != null) {
                trackType = 2;
            } else if (MimeTypes.getAudioMediaMimeType(codecs) != null) {
                trackType = 1;
            } else if (format.width == -1 && format.height == -1) {
                if (format.channelCount == -1 && format.sampleRate == -1) {
                    trackType = -1;
                } else {
                    trackType = 1;
                }
            } else {
                trackType = 2;
            }
        }

        int bitrate = format.bitrate;
        String trackName;
        // Video text joins roles, "width x height" when both are known, and the bitrate in Mbps:
        // for example, 2500000 / 1E06 gives 2.5.
        if (trackType == 2) {
            trackName = joinNonEmpty(this.buildRoleLabel(format),
                    format.width != -1 && format.height != -1
                            ? resources.getString(R.string.exo_track_resolution, format.width, format.height) : "",
                    bitrate != -1 ? resources.getString(R.string.exo_track_bitrate, bitrate / 1E06F) : "");
        } else {
            // Every non-video track starts from the language and role label; only audio adds
            // channels and bitrate.
            trackName = this.buildTrackLabel(format);
            if (trackType == 1) {
                int channelCount = format.channelCount;
                String channelLabel = "";
                // Channel labels: 1 mono, 2 stereo, 6 or 7 as 5.1, 8 as 7.1, and any other
                // positive count (3 to 5, or more than 8) as plain surround.
                if (channelCount != -1 && channelCount >= 1) {
                    int channelRes;
                    switch (channelCount) {
                        case 1:
                            channelRes = R.string.exo_track_mono;
                            break;
                        case 2:
                            channelRes = R.string.exo_track_stereo;
                            break;
                        case 6:
                        case 7:
                            channelRes = R.string.exo_track_surround_5_point_1;
                            break;
                        case 8:
                            channelRes = R.string.exo_track_surround_7_point_1;
                            break;
                        default:
                            channelRes = R.string.exo_track_surround;
                            break;
                    }
                    channelLabel = resources.getString(channelRes);
                }
                trackName = joinNonEmpty(trackName, channelLabel,
                        bitrate != -1 ? resources.getString(R.string.exo_track_bitrate, bitrate / 1E06F) : "");
            }
        }

        // An empty result falls back to the unknown track string, so callers always get some text.
        return trackName.length() == 0 ? resources.getString(R.string.exo_track_unknown) : trackName;
    }

    /**
     * With a language or role, the result is "roles：label" even when the label is empty, leaving
     * the full-width colon at the end. For example, "English" and label "Main" give
     * "English：Main".
     */
    public String buildTrackLabel(androidx.media3.common.Format format) {
        String roles = joinNonEmpty(getLanguageName(format), this.buildRoleLabel(format));
        if (TextUtils.isEmpty(roles)) {
            return TextUtils.isEmpty(format.label) ? "" : format.label;
        } else {
            return roles + "：" + (TextUtils.isEmpty(format.label) ? "" : format.label);
        }
    }

    /**
     * Non-image or null MIME types get support level 0. AVIF needs SDK 34 and HEIC/HEIF need SDK
     * 26 for level 4. JPEG, WebP, BMP and PNG always get level 4. Any other image type, or a type
     * whose SDK need is not met, gets level 1.
     */
    public int getMimeSupportFlags(androidx.media3.common.Format format) {
        String sampleMimeType = format.sampleMimeType;
        if (sampleMimeType != null && MimeTypes.isImage(sampleMimeType)) {
            String mimeType = format.sampleMimeType;
            mimeType.getClass();

            int typeIndex = -1;
            switch (mimeType) {
                case "image/avif":
                    typeIndex = 0;
                    break;
                case "image/heic":
                    typeIndex = 1;
                    break;
                case "image/heif":
                    typeIndex = 2;
                    break;
                case "image/jpeg":
                    typeIndex = 3;
                    break;
                case "image/webp":
                    typeIndex = 4;
                    break;
                case "image/bmp":
                    typeIndex = 5;
                    break;
                case "image/png":
                    typeIndex = 6;
            }

            switch (typeIndex) {
                case 0:
                    if (Util.SDK_INT < 34) {
                        break;
                    }

                    return RendererCapabilities.create(
                            4, 0, 0, 0);
                case 1:
                case 2:
                    // From SDK 26 the HEIC/HEIF cases fall through to the always-supported group
                    // below.
                    if (Util.SDK_INT < 26) {
                        break;
                    }
                case 3:
                case 4:
                case 5:
                case 6:
                    return RendererCapabilities.create(
                            4, 0, 0, 0);
            }

            return RendererCapabilities.create(1, 0, 0, 0);
        }

        // A null MIME type, or one the isImage check rejects, gets 0.
        return RendererCapabilities.create(0, 0, 0, 0);
    }

    /**
     * Closes and forgets the drive dialog before posting the task, so a later dialog starts from a
     * null reference.
     */
    public void openDriveItem(@NonNull String link) {
        int sdkVersion = DriveActivity.sdkVersion;
        DriveActivity current = (DriveActivity) target;
        current.closeDialog();
        current.dialog = null;
        current.handler.post(new DriveTask(link, 3));
    }

    /**
     * Posts FlagTask code 1 with this object and the state onto the activity's handler.
     */
    public void postDriveState(boolean state) {
        ((DriveActivity) target).handler.post(new FlagTask(this, state, 1));
    }

    /**
     * The container must be non-null. If the touch helper was never set, this throws the Kotlin
     * uninitialized-property error naming "touchUtils".
     */
    public void handleTouch(@NonNull MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");

        FloatHolder holder = (FloatHolder) target;
        TouchHelper touchUtils = holder.touchHelper;

        if (touchUtils != null) {
            ParentFrameLayout layout = holder.container;
            Intrinsics.checkNotNull(layout);
            layout = holder.container;
            Intrinsics.checkNotNull(layout);
            touchUtils.handleTouch(layout, layout, event, holder.getView(), holder.getContext());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("touchUtils");
        }
    }

    @Override
    public androidx.activity.result.ActivityResultRegistry getSupportFragmentManager() {
        return (androidx.activity.result.ActivityResultRegistry) target;
    }

    /**
     * Runs each non-null step in array order and copies the shared reply into `target.target`
     * after every step. The first step that returns true sets status 0 and stops the loop. If no
     * step does, it returns false. The `target` parameter hides the field, which is why the field
     * is read through `this`.
     */
    public boolean postRefresh(@NonNull ReadState target, int index, boolean playWhenReady) {
        ReaderGroup current = (ReaderGroup) this.target;
        ReaderContext listener = current.listener;
        ReaderRegistry state = listener.target;
        ReaderOutput output = current.sink;

        for (ReaderStep step : (ReaderStep[]) state.list) {
            if (null != step) {
                boolean postRefresh =
                        step.process(target, index, output, playWhenReady, listener);
                target.target = listener.state.reply;
                if (postRefresh) {
                    target.status = 0;
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * The dialog ignores outside touches. It is stored in `target` before the message, listener
     * and `show()`, so a holder whose `target` is dismissed later reaches this same dialog.
     */
    public void showLoadingDialog(Context context, String message, Cancellable callback) {
        final LoadingDialog dialog = new LoadingDialog(context);
        dialog.listener = null;
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(new CancelListener(dialog, 1));
        target = dialog;
        ((TextView) dialog.findViewById(com.github.tvbox.osc.R.id.loadingMsg)).setText(message);
        ((LoadingDialog) target).setOnListener(callback);
        ((LoadingDialog) target).show();
    }

    @Override
    public void handlePermissionResult(boolean granted) {
        // Type 3 serves the upload dialog and any other type the live source dialog; a denied
        // permission does nothing here.
        switch (type) {
            case 3:
                if (granted) {
                    ToastUtil.show("已获得存储权限");
                    ((SourceUploadDialog) target).openFileChooser();
                }
                break;
            default:
                if (granted) {
                    ToastUtil.show("已获得存储权限");
                    ((LiveSourceDialog) target).showFileChooser();
                }
                break;
        }
    }

    @Override
    public void onPermissionsResult(
            @NonNull ArrayList permissions, boolean grantedAll) {
        Context context;
        // Uses the same type split as above. Only when `grantedAll` is true does it open the
        // chooser through PermissionHelper with the dialog's context; otherwise it only shows a
        // toast.
        switch (type) {
            case 3:
                if (grantedAll) {
                    ToastUtil.show("获取存储权限失败,请在系统设置中开启");
                    context = ((SourceUploadDialog) target).getContext();
                    PermissionHelper.showFileChooser(context, permissions);
                } else {
                    ToastUtil.show("获取存储权限失败");
                }
                break;
            default:
                if (grantedAll) {
                    ToastUtil.show("获取存储权限失败,请在系统设置中开启");
                    context = ((LiveSourceDialog) target).getContext();
                    PermissionHelper.showFileChooser(context, permissions);
                } else {
                    ToastUtil.show("获取存储权限失败");
                }
                break;
        }
    }

    public void reloadState() {
        reloadState();
    }

    /**
     * Builds four built-in entries from parallel name and URL arrays, then adds the custom list
     * from `Globals.dohConfig` if there is one. Built-ins equal to a custom entry are removed
     * first, and custom entries come last. For example, one custom entry equal to a built-in gives
     * three built-ins plus that entry.
     */
    public static ArrayList getDohProviders() {
        ArrayList list = new ArrayList<>();
        String[] names = {"系统", "腾讯", "阿里", "360"};
        String[] urls = {"", "https://doh.pub/dns-query", "https://dns.alidns.com/dns-query",
                "https://doh.360.cn/dns-query"};
        for (int i = 0; i < 4; i++) {
            list.add(new Doh().name(names[i]).url(urls[i]));
        }
        // 追加自定义的 DoH 配置
        AudioPresets custom = Globals.dohConfig;
        List customList = (List) custom.target;
        if (customList == null) {
            return list;
        }
        list.removeAll(customList);
        list.addAll((List) custom.target);
        return list;
    }

    /**
     * Reads the saved JSON from the cache. Gson gives null for an empty string, and that case
     * becomes a new default Doh.
     */
    public static Doh getCurrentDoh() {
        String json = Cache.get("setting_doh", "");
        Doh doh = new Gson().fromJson(json, Doh.class);
        return doh == null ? new Doh() : doh;
    }

    public static int getCurrentDohIndex() {
        // `indexOf` gives -1 when the saved entry is not in the list; clamping turns that into 0,
        // the first provider.
        return Math.max(0, getDohProviders().indexOf(getCurrentDoh()));
    }

    public static ArrayList getDohNameList() {
        ArrayList list = new ArrayList();

        // Names keep the provider order, so their positions match `getCurrentDohIndex`.
        for (Doh doh : (ArrayList<Doh>) getDohProviders()) {
            list.add(doh.getName());
        }

        return list;
    }

    public static void dismissLoadingDialog() {
        AudioPresets holder = Globals.loadingHolder;

        // Any exception from `dismiss` is swallowed, and in that case `target` keeps the old
        // dialog because the reset is skipped.
        try {
            if ((LoadingDialog) holder.target != null) {
                ((LoadingDialog) holder.target).dismiss();
                holder.target = null;
            }
        } catch (Exception e) {
        }

    }

}
