/*
 * Holds a numeric type tag and two object slots, primary and secondary, whose meaning is fixed by
 * the constructor that filled them. Each method casts the slots to the role it expects, so a
 * method works only on an instance built for that role. The roles include forwarding playback
 * calls to an engine in primary and view-control calls to a controller in secondary, and a
 * grouped, recency-ordered pool of values (a sentinel ring entry plus a key-to-entry map). They
 * also cover a keyed lock pool, a reusable event encoder, and assorted UI, subtitle and messaging
 * callbacks. toString, saveSetting and formatSettingValue choose their behaviour by switching on
 * the type tag.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.view.ActionMode;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.widget.NestedScrollView;
import androidx.media3.extractor.metadata.emsg.EventMessage;

import com.bumptech.glide.util.Preconditions;
import com.github.catvod.utils.Cache;
import com.github.catvod.utils.Io;
import com.github.catvod.utils.Json;
import com.github.catvod.utils.Path;
import com.github.tvbox.osc.bean.ApiBean;
import com.github.tvbox.osc.subtitle.widget.SimpleSubtitleView;
import com.github.tvbox.osc.ui.activity.BackupActivity;
import com.github.tvbox.osc.ui.activity.DriveActivity;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.Service;

public final class TypedHolder implements PlayerControl,
        ModeMenuCallback, SurfaceBinder, PlaybackCallbacks,
        Fetcher, MediaEngine,
        ViewPlayerController, ConfigStore, Resolver,
        ConfigSource, Releasable,
        CacheDirectoryGetter, DecoderFactory, OptionListener {
    /**
     * Tag read by toString, saveSetting and formatSettingValue; the (Context, int) constructor
     * replaces any value other than 25 with 9.
     */
    public int type;
    /**
     * Final, so its role is fixed at construction; methods cast it to whatever the current role
     * needs.
     */
    public final Object primary;
    /**
     * Not final: getSnapshot fills it lazily, and the Animation constructor and the type-23
     * constructor leave it null.
     */
    public Object secondary;

    @Override
    public int getBufferedPercentage() {
        // Playback queries and commands go to primary as a MediaEngine; the delegating methods add
        // nothing of their own.
        return ((MediaEngine) primary).getBufferedPercentage();
    }

    @Override
    public long getCurrentPosition() {
        return ((MediaEngine) primary).getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return ((MediaEngine) primary).getDuration();
    }

    @Override
    public float getSpeed() {
        return ((MediaEngine) primary).getSpeed();
    }

    @Override
    public long getTcpSpeed() {
        return ((MediaEngine) primary).getTcpSpeed();
    }

    @Override
    public int[] getVideoSize() {
        return ((MediaEngine) primary).getVideoSize();
    }

    @Override
    public void hide() {
        ((ViewPlayerController) secondary).hide();
    }

    @Override
    public boolean isPlaying() {
        return ((MediaEngine) primary).isPlaying();
    }

    @Override
    public void pause() {
        ((MediaEngine) primary).pause();
    }

    @Override
    public void seekTo(long position) {
        ((MediaEngine) primary).seekTo(position);
    }

    @Override
    public void setLocked(boolean locked) {
        ((ViewPlayerController) secondary).setLocked(locked);
    }

    @Override
    public void setScreenScaleType(int screenScaleType) {
        ((MediaEngine) primary).setScreenScaleType(screenScaleType);
    }

    @Override
    public void setSpeed(float speed) {
        ((MediaEngine) primary).setSpeed(speed);
    }

    @Override
    public void show() {
        ((ViewPlayerController) secondary).show();
    }

    @Override
    public void start() {
        ((MediaEngine) primary).start();
    }

    @Override
    public String toString() {
        // Only type 21, the grouped pool, has a custom form; every other type falls back to
        // Object.toString.
        switch (this.type) {
            case 21:
                StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
                LinkedEntry head = (LinkedEntry) this.primary;
                LinkedEntry current = head.next;
                boolean hadAtLeastOneItem = false;
                // Walks the ring from the sentinel's next entry, which is the most recently popped
                // bucket, until it returns to the sentinel. This relies on the ring being closed.
                // Example: buckets a with two values and b with a null list give
                // "GroupedLinkedMap( {a:2}, {b:0} )".
                while (!current.equals(head)) {
                    sb.append('{');
                    sb.append(current.key);
                    sb.append(':');
                    ArrayList arrayList = current.values;
                    sb.append(arrayList != null ? arrayList.size() : 0);
                    sb.append("}, ");
                    current = current.next;
                    hadAtLeastOneItem = true;
                }
                if (hadAtLeastOneItem) {
                    // Removes the trailing ", " only when at least one bucket was written. An
                    // empty pool therefore prints "GroupedLinkedMap(  )" with two spaces.
                    sb.delete(sb.length() - 2, sb.length());
                }
                sb.append(" )");
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Relies on the type-15 layout: a ByteArrayOutputStream in primary, wrapped by the
     * DataOutputStream in secondary. The output is the scheme id, a zero byte, the value (empty
     * when null), a zero byte, durationMs and id as 8-byte big-endian longs, then the raw message
     * data. Example: scheme "a", a null value and 4 data bytes give 1+1+0+1+8+8+4 = 23 bytes.
     */
    public byte[] encodeEvent(EventMessage eventMessage) {
        ByteArrayOutputStream byteArrayOutputStream = (ByteArrayOutputStream) this.primary;
        // The buffer is reused across calls, so it is cleared first; without this, earlier events
        // would prefix the result. toByteArray returns a new array, so later resets do not alter a
        // value already returned.
        byteArrayOutputStream.reset();
        DataOutputStream dataOutputStream = (DataOutputStream) this.secondary;
        try {
            // writeBytes keeps only the low eight bits of each char.
            dataOutputStream.writeBytes(eventMessage.schemeIdUri);
            dataOutputStream.writeByte(0);
            String value = eventMessage.value;
            if (value == null) {
                value = "";
            }
            dataOutputStream.writeBytes(value);
            dataOutputStream.writeByte(0);
            dataOutputStream.writeLong(eventMessage.durationMs);
            dataOutputStream.writeLong(eventMessage.id);
            dataOutputStream.write(eventMessage.messageData);
            dataOutputStream.flush();
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Copies the primary HashMap once into an unmodifiable map and caches it in secondary. Later
     * changes to primary are not reflected while the cached copy is held. The method is
     * synchronized so concurrent first calls build only one copy.
     */
    public synchronized Map getSnapshot() {
        if (this.secondary == null) {
            this.secondary = Collections.unmodifiableMap(new HashMap((HashMap) this.primary));
        }
        return (Map) this.secondary;
    }

    @Override
    public void saveSetting(int position, Object value) {
        switch (this.type) {
            // Auto-change toggle: the row shows the same on/off labels as formatSettingValue. The
            // flag is persisted under "auto_change_source", and the view in primary is visible
            // only while it is true.
            case 3:
                Boolean bool = (Boolean) value;
                SettingsItem autoChangeItem = ((SettingsHolder) this.secondary).autoChangeItem;
                boolean booleanValue = bool.booleanValue();
                String label = "关闭";
                if (booleanValue) {
                    label = "开启";
                }
                ((SettingsRow) autoChangeItem).statusView.valueText.setText(label);
                Cache.put("auto_change_source", bool);
                ((View) this.primary).setVisibility(bool.booleanValue() ? View.VISIBLE : View.GONE);
                return;
            // Drive sort choice: the list position itself is stored, both on the activity and
            // under "storage_drive_sort". The dialog is dismissed before the reload.
            case 13:
                String sortName = (String) value;
                DriveActivity driveActivity = (DriveActivity) this.secondary;
                driveActivity.sortIndex = position;
                Cache.put("storage_drive_sort", position);
                SelectDialog dropdownSheet = (SelectDialog) this.primary;
                dropdownSheet.dismiss();
                driveActivity.reload();
                return;
            // Track choice: the list in primary maps a list position to the track index handed to
            // selectTrack. onTrackChanged runs after the selection so listeners see the new track.
            default:
                Integer num = (Integer) value;
                TrackSelectorHolder trackSelectorHolder = (TrackSelectorHolder) this.secondary;
                trackSelectorHolder.trackSelector.selectTrack((Integer) ((ArrayList) this.primary).get(position), -1, null);
                trackSelectorHolder.onTrackChanged();
                return;
        }
    }

    @Override
    public void onStoragePermissionResult(ArrayList permissions, boolean never) {
        // Here never == true restores the backup even though the same failure toast is shown.
        if (never) {
            ToastUtil.show("获取存储权限失败,请在系统设置中开启");
            SubtitleResult.restore((BackupActivity) this.secondary, permissions);
            return;
        }
        // A denial that is not permanent shows only the shorter toast and restores nothing.
        ToastUtil.show("获取存储权限失败");
    }

    @Override
    public void onSetupMenu(ActionMode session) {
        ((ModeMenuCallback) this.primary).onSetupMenu(session);
        WindowDelegate windowDelegate = (WindowDelegate) this.secondary;
        if (windowDelegate.modePopup != null) {
            // Drops a pending show of the mode popup, so it cannot appear after the mode has
            // ended.
            windowDelegate.window.getDecorView().removeCallbacks(windowDelegate.showModePopup);
        }
        if (windowDelegate.modeView != null) {
            ViewPropertyAnimatorCompat fadeAnimation = windowDelegate.fadeAnimation;
            if (fadeAnimation != null) {
                // Any running fade is cancelled before a new one starts, so two animators never
                // fight over the same view's alpha.
                fadeAnimation.cancel();
            }
            ViewPropertyAnimatorCompat newAnimation = ViewSupport.animate(windowDelegate.modeView);
            newAnimation.alpha(0.0F);
            windowDelegate.fadeAnimation = newAnimation;
            // The listener takes this holder and the number 2, and is attached to the fade-out to
            // alpha 0.
            newAnimation.setListener(new ModeAnimatorListener(this, 2));
        }
        AppCompatCallback callbackHost = windowDelegate.callbackHost;
        if (callbackHost != null) {
            callbackHost.onSupportActionModeFinished(windowDelegate.actionMode);
        }
        // The mode is cleared only after the host has been told about it, so the host still
        // receives the finishing instance.
        windowDelegate.actionMode = null;
        ViewGroup subDecor = windowDelegate.subDecor;
        WeakHashMap animatorMap = ViewSupport.animatorMap;
        ViewCompat.requestApplyInsets(subDecor);
        // Insets are requested again and the back callback is updated because the mode no longer
        // occupies the window.
        windowDelegate.updateBackCallback();
    }

    @Override
    public void releaseResources() {
        ((MediaEngine) this.primary).releaseResources();
    }

    @Override
    public Object resolveUri(Uri uri, ResolveOptions resolveOptions) throws ResolveException, MediaIOException {
        MediaResult mediaResult = (MediaResult) ((Resolver) this.primary).resolveUri(uri, resolveOptions);
        List list = (List) this.secondary;
        // A null or empty list in secondary returns the resolved result unchanged; otherwise the
        // result is wrapped with that list.
        return (list == null || list.isEmpty()) ? mediaResult : mediaResult.wrap(list);
    }

    @Override
    public boolean cacheBitmap(Object resource, File file, Request request) {
        // Unwraps the reference to its BitmapDrawable's Bitmap and pairs it with the CacheSource
        // in primary before the Fetcher in secondary stores it.
        return ((Fetcher) this.secondary).cacheBitmap(new CacheEntry((CacheSource) this.primary, ((BitmapDrawable) ((BitmapRef) resource).get()).getBitmap()), file, request);
    }

    @Override
    public Response createRequest(Request request) {
        return ((Fetcher) this.secondary).createRequest(request);
    }

    @Override
    public boolean onMenuItemSelected(ActionMode session, MenuItem menuItem) {
        return ((ModeMenuCallback) this.primary).onMenuItemSelected(session, menuItem);
    }

    @Override
    public boolean onCreateMenu(ActionMode session, Menu menu) {
        return ((ModeMenuCallback) this.primary).onCreateMenu(session, menu);
    }

    public synchronized ArrayList findAllByClass(Class cls) {
        return ((TrackStore) this.primary).findAll(cls);
    }

    @Override
    public File getCacheFile() {
        // A null cache directory yields null. A null name in secondary yields the directory
        // itself, and the type-25 constructor's name gives cacheDir/image_manager_disk_cache.
        File cacheDir = ((Context) this.primary).getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        String diskCacheName = (String) this.secondary;
        return diskCacheName != null ? new File(cacheDir, diskCacheName) : cacheDir;
    }

    /**
     * Finds or creates the bucket for the key, moves it right after the sentinel to mark it most
     * recently used, and then takes its last value. An empty bucket returns null but is still
     * moved to the front.
     */
    public Object popEntry(CacheKey cacheKey) {
        LinkedEntry linkedEntry = (LinkedEntry) ((HashMap) this.secondary).get(cacheKey);
        if (linkedEntry == null) {
            linkedEntry = new LinkedEntry(cacheKey);
            ((HashMap) this.secondary).put(cacheKey, linkedEntry);
        } else {
            // When a bucket already exists the caller's key is not stored, and offer() is called
            // on it instead.
            cacheKey.offer();
        }
        // Unlinks the bucket from its current place, then splices it between the sentinel and the
        // old first bucket. Example: ring S↔A↔B with popEntry(B) becomes S↔A and then S↔B↔A.
        linkedEntry.prev.next = linkedEntry.next;
        linkedEntry.next.prev = linkedEntry.prev;
        linkedEntry.next = ((LinkedEntry) this.primary).next;
        linkedEntry.prev = (LinkedEntry) this.primary;
        linkedEntry.next.prev = linkedEntry;
        linkedEntry.prev.next = linkedEntry;
        ArrayList arrayList = linkedEntry.values;
        int size = arrayList != null ? arrayList.size() : 0;
        Object value = null;
        if (size > 0) {
            ArrayList arrayList2 = linkedEntry.values;
            // Values leave from the end of the list, so within a bucket the most recently added
            // value comes out first.
            value = arrayList2.remove(arrayList2.size() - 1);
            return value;
        }
        return value;
    }

    @Override
    public void removeHistory(String url) {
        List<ApiBean> history = StringDecoder.getApiHistory();
        int indexOf = StringDecoder.indexOfApiUrl(url, history);
        // Any index outside 0 to size-1 is treated as not found, and nothing is written.
        if (indexOf <= -1 || indexOf >= history.size()) {
            return;
        }
        history.remove(indexOf);
        // The whole remaining list is re-serialised to JSON and overwrites the stored
        // "api_history".
        Cache.put("api_history", Json.toJson(history));
    }

    /**
     * Adds value to the bucket for cacheKey. A new bucket goes just before the sentinel, the least
     * recently used end, so adding never refreshes recency; only popEntry does.
     */
    public void addToBucket(CacheKey cacheKey, Object value) {
        LinkedEntry linkedEntry = (LinkedEntry) ((HashMap) this.secondary).get(cacheKey);
        if (linkedEntry == null) {
            linkedEntry = new LinkedEntry(cacheKey);
            linkedEntry.next = linkedEntry;
            linkedEntry.prev = linkedEntry;
            // Splices the new bucket between the old last bucket and the sentinel. Example: S↔A
            // plus a new B becomes S↔A↔B, so B is the first bucket removeLastValue examines.
            linkedEntry.prev = ((LinkedEntry) this.primary).prev;
            linkedEntry.next = (LinkedEntry) this.primary;
            linkedEntry.next.prev = linkedEntry;
            linkedEntry.prev.next = linkedEntry;
            ((HashMap) this.secondary).put(cacheKey, linkedEntry);
        } else {
            cacheKey.offer();
        }
        // The list is created on first use; appended values are the first ones popEntry and
        // removeLastValue return.
        if (linkedEntry.values == null) {
            linkedEntry.values = new ArrayList();
        }
        linkedEntry.values.add(value);
    }

    @Override
    public boolean isReady() {
        return ((MediaEngine) this.primary).isReady();
    }

    @Override
    public String formatSettingValue(Object value) {
        // Uses the same type tags as saveSetting. In the default branch only 1 maps to "IJK";
        // every other integer shows "Exo".
        switch (this.type) {
            case 3:
                return ((Boolean) value).booleanValue() ? "开启" : "关闭";
            case 13:
                return (String) value;
            default:
                return ((Integer) value).intValue() == 1 ? "IJK" : "Exo";
        }
    }

    @Override
    public void setActive(boolean active) {
        // Only a true value triggers activate(); false does nothing.
        if (active) {
            ((ActivationTarget) this.primary).activate();
        }
    }

    /**
     * Walks from the least recently used end toward the sentinel. The first bucket holding a value
     * gives up its last value. Empty buckets passed on the way are unlinked, dropped from the map
     * and have offer() called on their key. Example: S↔B[x]↔A[] removes A, then returns x and
     * leaves B in place, now empty. The method returns null once only the sentinel remains.
     */
    public Object removeLastValue() {
        LinkedEntry head = (LinkedEntry) this.primary;
        for (LinkedEntry last = head.prev; !last.equals(head); last = last.prev) {
            ArrayList arrayList = last.values;
            Object value = null;
            int size = arrayList != null ? arrayList.size() : 0;
            if (size > 0) {
                ArrayList arrayList2 = last.values;
                value = arrayList2.remove(arrayList2.size() - 1);
            }
            if (value != null) {
                return value;
            }
            // Unlinking leaves the removed entry's own prev pointer intact, so the loop step can
            // still move to the previous bucket.
            last.prev.next = last.next;
            last.next.prev = last.prev;
            ((HashMap) this.secondary).remove(last.key);
            ((CacheKey) last.key).offer();
        }
        return null;
    }

    public StreamExtractor createExtractor(Object... args) {
        Constructor constructor = null;
        // The AtomicBoolean in secondary also serves as the lock, so only one thread tries to load
        // the constructor at a time.
        synchronized (((AtomicBoolean) this.secondary)) {
            if (!((AtomicBoolean) this.secondary).get()) {
                try {
                    // The constructor is loaded again on every call; only a missing class is
                    // remembered.
                    constructor = ((ConstructorLoader) this.primary).loadConstructor();
                } catch (ClassNotFoundException unused) {
                    ((AtomicBoolean) this.secondary).set(true);
                } catch (Exception e) {
                    // Any other loading failure is rethrown unchecked, and the flag stays false.
                    throw new RuntimeException("Error instantiating extension", e);
                }
            }
        }
        if (constructor == null) {
            return null;
        }
        try {
            // Instantiation runs outside the lock; args are passed straight to the constructor.
            return (StreamExtractor) constructor.newInstance(args);
        } catch (Exception e) {
            throw new IllegalStateException("Unexpected error creating extractor", e);
        }
    }

    @Override
    public void prepare() {
        ((ViewPlayerController) this.secondary).prepare();
    }

    @Override
    public void stopPlayback() {
        ((ViewPlayerController) this.secondary).stopPlayback();
    }

    @Override
    public Object dispatch(ValueCollector collector, ResumeHandle resumeHandle) {
        // Wraps the collector together with the ScopeHolder in secondary. The coroutine-suspended
        // marker is returned unchanged so the caller suspends, and any other result collapses to
        // Unit.
        Object dispatch = ((Releasable) this.primary).dispatch(new SuspendingCall(collector, (ScopeHolder) this.secondary), resumeHandle);
        return dispatch == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? dispatch : Unit.INSTANCE;
    }

    public void postMessage(PostRequest postRequest) {
        // A what of 0 posts the request's callback wrapped in a DispatchRunnable; any other code
        // is posted as a PostMessage. Both run on the thread of the Handler in secondary.
        if (postRequest.what == 0) {
            ((Handler) this.secondary).post(new DispatchRunnable((MessageSink) this.primary, 5, postRequest.callback, false));
        } else {
            ((Handler) this.secondary).post(new PostMessage(postRequest.what, 2, (MessageSink) this.primary));
        }
    }

    @Override
    public void cleanup() {
        ((MediaEngine) this.primary).cleanup();
    }

    @Override
    public boolean isEnabled() {
        return ((ViewPlayerController) this.secondary).isEnabled();
    }

    @Override
    public void begin() {
        ((ViewPlayerController) this.secondary).begin();
    }

    @Override
    public boolean isRunning() {
        return ((ViewPlayerController) this.secondary).isRunning();
    }

    @Override
    public SourceInfo createSourceInfo() {
        // Wraps the source info with the Context in primary; the (Context, ConfigStore)
        // constructor stores the application context there.
        return new SourceInfoWrapper((Context) this.primary, ((ConfigStore) this.secondary).createSourceInfo());
    }

    /**
     * Decrements the key's hold count under this object's monitor. At zero, the entry is removed
     * from the map in primary and recycled into the LockPool in secondary. Example: a count of 2
     * becomes 1 and the entry stays; a count of 1 becomes 0 and the entry is recycled. The key
     * must be present, or checkNotNull fails.
     */
    public void releaseLock(String safeKey) {
        SafeLock safeLock;
        synchronized (this) {
            SafeLock held = (SafeLock) ((HashMap) this.primary).get(safeKey);
            Preconditions.checkNotNull(held, "Argument must not be null");
            safeLock = held;
            int holdCount = safeLock.holdCount;
            // Releasing a lock that has no holders is rejected before the count can go negative.
            if (holdCount < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey + ", interestedThreads: " + safeLock.holdCount);
            }
            int remaining = holdCount - 1;
            safeLock.holdCount = remaining;
            if (remaining == 0) {
                SafeLock removed = (SafeLock) ((HashMap) this.primary).remove(safeKey);
                // Checks that the removed entry is the same one that was decremented, so a
                // different lock stored under the key is never recycled.
                if (!removed.equals(safeLock)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + safeLock + ", but actually removed: " + removed + ", safeKey: " + safeKey);
                }
                ((LockPool) this.secondary).recycle(removed);
            }
        }
        // Unlocking happens after the monitor is released, using the reference captured inside the
        // block.
        safeLock.lock.unlock();
    }

    public void onSubtitleLoaded(SubtitleResult subtitleResult) {
        String message;
        // Each missing level (result, timed text, captions) logs its own message and stops without
        // caching anything.
        if (subtitleResult == null) {
            message = "onSuccess: subtitleLoadSuccessResult is null.";
        } else {
            SubtitleFile timedText = (SubtitleFile) subtitleResult.timedText;
            if (timedText == null) {
                message = "onSuccess: timedTextObject is null.";
            } else {
                TreeMap treeMap = (TreeMap) timedText.captions;
                if (treeMap != null) {
                    // The TreeMap's values come out in key order, which becomes the cue order. The
                    // saved delay, defaulting to 0, is then applied to every cue.
                    ArrayList arrayList = new ArrayList(treeMap.values());
                    SubtitleManager subtitlePresenter = (SubtitleManager) this.secondary;
                    subtitlePresenter.cues = arrayList;
                    Integer delay = Cache.get("subtitle_time_delay", Integer.valueOf(0));
                    subtitlePresenter.shiftAll(delay);
                    SubtitlePreparedListener subtitleHost = subtitlePresenter.preparedListener;
                    if (subtitleHost != null) {
                        SubtitleManager viewPresenter = ((SimpleSubtitleView) subtitleHost).manager;
                        Log.d("免付宝", "start: ");
                        // Without a time listener, only a warning is logged. Otherwise message
                        // code 2184 is removed and then re-sent after 100 ms, so at most one such
                        // message is pending.
                        if (viewPresenter.timeListener == null) {
                            Log.w("免付宝", "MediaPlayer is not bind, You must bind MediaPlayer to "
                                    + SubtitleManager.class.getSimpleName()
                                    + " before start() method be called, you can do this by call bindToMediaPlayer(MediaPlayer mediaPlayer) method.");
                        } else {
                            Handler handler = viewPresenter.handler;
                            if (handler != null) {
                                handler.removeMessages(2184);
                            }
                            Handler handler2 = viewPresenter.handler;
                            if (handler2 != null) {
                                handler2.sendEmptyMessageDelayed(2184, 100L);
                            }
                        }
                    }
                    String path = (String) subtitleResult.path;
                    String cacheKey;
                    String cacheValue;
                    // For a local path, the string in primary is cached under a key derived from
                    // the current source. For an http or https path, the content is first written
                    // into the subtitle folder under the result's name, and that file path is
                    // cached instead.
                    if (!path.startsWith("http://") && !path.startsWith("https://")) {
                        cacheKey = StateChecks.cachePath(SubtitlePresenter.currentSource);
                        cacheValue = (String) this.primary;
                    } else {
                        String absolutePath = Path.zimu().getAbsolutePath();
                        File file = new File(absolutePath);
                        if (!file.exists()) {
                            // Creates the subtitle folder if it is missing, before the write that
                            // depends on it.
                            file.mkdirs();
                        }
                        cacheValue = PathBuilder.of(absolutePath).append((String) subtitleResult.name).toString();
                        // A failed write or a null current source returns before any cache entry
                        // is written.
                        if (!Io.write(new File(cacheValue), ((String) subtitleResult.content).getBytes())) {
                            return;
                        }
                        String currentSource = SubtitlePresenter.currentSource;
                        if (currentSource == null) {
                            return;
                        } else {
                            cacheKey = StateChecks.cachePath(currentSource);
                        }
                    }
                    Cache.put(cacheKey, cacheValue);
                    return;
                }
                message = "onSuccess: captions is null.";
            }
        }
        Log.d("免付宝", message);
    }

    @Override
    public void onPathSelected(String keyword) {
        // Saves the keyword, clears the site list and sets the checked flag to true before
        // dismissing the popup in primary.
        HistoryStore.saveKeyword(keyword);
        SiteRegistry.get().clearSiteList();
        Boolean b = Boolean.TRUE;
        SettingsPanel.setChecked(b);
        ((Popup) this.primary).dismiss();
    }

    @Override
    public void onScrolled(NestedScrollView nestedScrollView) {
        // Hands the two views in primary and secondary to the helper together with the scrolled
        // view.
        ScrollHelper.attach(nestedScrollView, (View) this.primary, (View) this.secondary);
    }

    public void sendMessage(int what, Bundle bundle, Messenger messenger) throws RemoteException {
        Message obtain = Message.obtain();
        obtain.what = what;
        // arg1 is always 1. The bundle is attached only when it is non-null, and replyTo lets the
        // receiver answer. RemoteException from the Messenger in primary reaches the caller.
        obtain.arg1 = 1;
        if (bundle != null) {
            obtain.setData(bundle);
        }
        obtain.replyTo = messenger;
        ((Messenger) this.primary).send(obtain);
    }

    @Override
    public boolean onMenuPrepared(ActionMode session, Menu menu) {
        ViewGroup subDecor = ((WindowDelegate) this.secondary).subDecor;
        WeakHashMap animatorMap = ViewSupport.animatorMap;
        // Insets are requested before the wrapped callback prepares the menu.
        ViewCompat.requestApplyInsets(subDecor);
        return ((ModeMenuCallback) this.primary).onMenuPrepared(session, menu);
    }

    @Override
    public void onDetached() {
        ((ViewPlayerController) this.secondary).onDetached();
    }

    public TypedHolder(int i) {
        this.type = i;
        // Each tag builds its own slots. 15 builds the event encoder buffer, with an initial 512
        // bytes that grows as needed. 21 builds the pool's sentinel and map. 23 builds only the
        // map used by getSnapshot. Any other value builds the map and LockPool used by
        // releaseLock.
        switch (i) {
            case 15: {
                ByteArrayOutputStream stream = new ByteArrayOutputStream(512);
                this.primary = stream;
                this.secondary = new DataOutputStream(stream);
                return;
            }
            case 21:
                // The sentinel has a null key and never holds values; toString, popEntry,
                // addToBucket and removeLastValue use it as the ring's fixed end.
                this.primary = new LinkedEntry(null);
                this.secondary = new HashMap();
                return;
            case 23:
                this.primary = new HashMap();
                return;
            default:
                this.primary = new HashMap();
                this.secondary = new LockPool(1);
                return;
        }
    }

    public TypedHolder(ChannelMap channelMap) {
        // Type 26 holds an empty map in primary and the given ChannelMap in secondary.
        this.type = 26;
        this.primary = new HashMap();
        this.secondary = channelMap;
    }

    public TypedHolder(ConstructorLoader constructorLoader) {
        // Type 10 supports createExtractor; the class-missing flag starts false.
        this.type = 10;
        this.primary = constructorLoader;
        this.secondary = new AtomicBoolean(false);
    }

    public TypedHolder(Context context, ConfigStore configStore) {
        this.type = 9;
        // Stores the application context rather than the given one, so the holder keeps no
        // reference to a shorter-lived context.
        this.primary = context.getApplicationContext();
        this.secondary = configStore;
    }

    public TypedHolder(ConfigFactory configFactory) {
        this.type = 0;
        this.primary = new Codec();
        this.secondary = new Counter(1);
    }

    /**
     * Note the order: the first argument goes to secondary and the third to primary; the flag is not
     * used.
     */
    public TypedHolder(Object secondary, int type, Object primary, boolean unused) {
        this.type = type;
        this.secondary = secondary;
        this.primary = primary;
    }

    public TypedHolder(Animator animator) {
        // Both animation constructors use type 19. Exactly one slot is non-null: primary for an
        // Animation, secondary for an Animator.
        this.type = 19;
        this.primary = null;
        this.secondary = animator;
    }

    public TypedHolder(Animation animation) {
        this.type = 19;
        this.primary = animation;
        this.secondary = null;
    }

    public TypedHolder(Object primary, Object secondary, int type) {
        this.type = type;
        this.primary = primary;
        this.secondary = secondary;
    }

    public TypedHolder(EditText editText) {
        this.type = 14;
        this.primary = editText;
        // The watcher is kept in secondary and registered on the field, so it sees every later
        // text change.
        InputWatcher inputWatcher = new InputWatcher(editText);
        this.secondary = inputWatcher;
        editText.addTextChangedListener(inputWatcher);
        // Double-checked creation of one shared ChangeWatcherHolder. A failed class lookup is
        // swallowed, so the instance is still published with watcherClass left unset.
        if (ChangeWatcherHolder.instance == null) {
            Object lock = ChangeWatcherHolder.LOCK;
            synchronized (lock) {
                if (ChangeWatcherHolder.instance == null) {
                    ChangeWatcherHolder holder = new ChangeWatcherHolder();
                    try {
                        ChangeWatcherHolder.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher",
                                false, ChangeWatcherHolder.class.getClassLoader());
                    } catch (Throwable unused) {
                        // the watcher class is optional
                    }
                    ChangeWatcherHolder.instance = holder;
                }
            }
        }
        // Every EditText wrapped this way receives the same shared editable factory.
        editText.setEditableFactory(ChangeWatcherHolder.instance);
    }

    public TypedHolder(IBinder iBinder, Bundle bundle) {
        this.type = 28;
        // The binder is wrapped in the Messenger that sendMessage sends through; the bundle is
        // kept in secondary.
        this.primary = new Messenger(iBinder);
        this.secondary = bundle;
    }

    public TypedHolder(Context context, int i) {
        this.type = i;
        // Only 25 keeps its tag and the disk cache name used by getCacheFile. Any other value
        // becomes type 9 with the application context and a SynchronizedQueue.
        switch (i) {
            case 25:
                this.primary = context;
                this.secondary = "image_manager_disk_cache";
                return;
            default:
                this.type = 9;
                this.primary = context.getApplicationContext();
                this.secondary = new SynchronizedQueue(1, false);
                return;
        }
    }

    public TypedHolder(ControlPoint controlPoint, Device device) {
        this.type = 24;
        // Builds one TransportClient in each slot, for two different services looked up on the
        // same device through the shared control point.
        Service primaryService = device.findService(ServiceIds.PRIMARY_SERVICE_ID);
        this.primary = new TransportClient(controlPoint, primaryService);
        Service secondaryService = device.findService(ServiceIds.SECONDARY_SERVICE_ID);
        this.secondary = new TransportClient(controlPoint, secondaryService);
    }

    public TypedHolder(TrackItem trackInfo) {
        // Type 29 keeps a TrackStore for findAllByClass in primary and a TrackSet in secondary.
        this.type = 29;
        TrackStore trackStore = new TrackStore(trackInfo);
        this.secondary = new TrackSet(2);
        this.primary = trackStore;
    }
}
