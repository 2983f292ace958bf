/*
 * Static helpers for a video app, grouped in one abstract class. Settings are read from the Cache
 * key-value store with defaults, and per-API-URL maps of checked search sources fall back to lists
 * built from ChannelRepository's sites. Player setup applies a JSON config to a VideoView, and
 * image helpers build Glide URLs with headers, pooled bitmaps and letter avatars. Subtitle cue
 * segments are emitted from FrameData, and escape-coded fields and flags are read from a
 * ParsableBitArray. The rest are argument and state checks, number conversions and class loading.
 * The only shared state is the three static constants; everything else goes through Cache,
 * ChannelRepository or its arguments.
 */
package unnamed;

import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.media3.common.C;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ParsableBitArray;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleParser;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.github.catvod.utils.Cache;
import com.github.catvod.utils.Json;
import com.github.catvod.utils.Util;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.bean.SiteBean;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.math.IntMath;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.time.DurationUnit;

import xyz.doikki.videoplayer.player.PlayerFactory;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Implements StateListener with two empty callbacks, so a subclass overrides only what it needs.
 */
public abstract class StateChecks implements StateListener {
    public static final LoadState NO_DECISION_OPTION = new LoadState("NO_DECISION", 2);
    /**
     * Passed to PooledBitmap.wrap by drawableToBitmap when the bitmap came straight from a
     * BitmapDrawable and was not taken from the caller's pool.
     */
    public static final CodeOption NO_RECYCLE_BITMAP_POOL = new CodeOption(7);
    public static final LoadState CONDITION_FALSE_OPTION = new LoadState("CONDITION_FALSE", 2);

    /**
     * Falls back to Defaults.SEARCH_THREADS when the "search_threads" key has never been stored.
     */
    public static int getSearchThreads() {
        return Cache.get("search_threads", Integer.valueOf(Defaults.SEARCH_THREADS)).intValue();
    }

    /**
     * Starts from the global defaults and then overrides them from the keys pl, pr, ijk, exo and
     * sc, in that order. A missing key throws JSONException and stops the overriding there. For
     * example, a config with only pl and pr takes player and render type from the config, while
     * codec and scale type keep their defaults.
     */
    public static void applyPlayerConfig(VideoView videoView, JSONObject playerConfig) {
        if (videoView == null) {
            return;
        }
        int defaultPlayerType = Defaults.defaultPlayerType();
        int defaultRenderType = Defaults.defaultRenderType();
        String defaultIjkCodec = Defaults.defaultIjkCodec();
        String exoCodec = Cache.get("exo_codec", "\u786c\u89e3\u7801");
        // The tunnel flag comes only from the cache; playerConfig has no key for it.
        boolean exoTunnel = Cache.get("exo_tunnel", Boolean.FALSE).booleanValue();
        int defaultScaleType = Defaults.defaultScaleType();
        try {
            defaultPlayerType = playerConfig.getInt("pl");
            defaultRenderType = playerConfig.getInt("pr");
            defaultIjkCodec = playerConfig.getString("ijk");
            exoCodec = playerConfig.getString("exo");
            defaultScaleType = playerConfig.getInt("sc");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Player type 1 picks the IJK factory with the codec looked up by name, and any other
        // value picks Exo. Hardware decoding is on only when exoCodec equals the same literal used
        // as the cached default.
        PlayerFactory playerFactory = defaultPlayerType == 1 ? new IjkPlayerFactory(ChannelRepository.get().getIJKCodec(defaultIjkCodec)) : new ExoPlayerFactory(Boolean.valueOf(TextUtils.equals("\u786c\u89e3\u7801", exoCodec)), exoTunnel);
        // Render type 1 maps to factory argument 0, and every other value maps to 1.
        RenderViewFactory renderViewFactory = defaultRenderType != 1 ? new RenderViewFactory(1) : new RenderViewFactory(0);
        videoView.setPlayerFactory(playerFactory);
        videoView.setRenderViewFactory(renderViewFactory);
        videoView.setScreenScaleType(defaultScaleType);
    }

    /**
     * The value may be stored either as a JSON string or as a map. Null and the empty string give
     * a new empty HashMap, a string is parsed with SourceMapType, and anything else is cast. The
     * outer map is keyed by API URL, as getCurrentCheckedSources reads it.
     */
    public static Map getCheckedSourcesForAutoSearch() {
        Object stored = Cache.get("checked_sources_for_auto_search", null);
        if (stored == null) {
            return new HashMap();
        }
        if (stored instanceof String) {
            String json = (String) stored;
            return TextUtils.isEmpty(json) ? new HashMap() : (Map) Json.fromJson(json, new SourceMapType().getType());
        }
        return (Map) stored;
    }

    public static List getIntegerRange() {
        // Nine values from 2 to 10; Arrays.asList gives a fixed-size list, so adding or removing
        // throws.
        return Arrays.asList(2, 3, 4, 5, 6, 7, 8, 9, 10);
    }

    /**
     * A width or height of Integer.MIN_VALUE asks for the drawable's intrinsic size. In the two
     * warning branches the bitmap stays null.
     */
    public static PooledBitmap drawableToBitmap(BitmapPool bitmapPool, Drawable drawable, int width, int height) {
        // true when the drawable had to be rendered into a bitmap taken from the pool
        boolean isRecycleable = false;
        Bitmap bitmap = null;
        Drawable current = drawable.getCurrent();
        // A BitmapDrawable's bitmap is used as is and wrapped with NO_RECYCLE_BITMAP_POOL, not the pool. An
        // Animatable is not rendered and gives a null bitmap.
        if (current instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) current).getBitmap();
        } else if (!(current instanceof Animatable)) {
            if (width == Integer.MIN_VALUE && current.getIntrinsicWidth() <= 0) {
                if (Log.isLoggable("DrawableToBitmap", Log.WARN)) {
                    Log.w("DrawableToBitmap", "Unable to draw " + current + " to Bitmap with Target.SIZE_ORIGINAL because the Drawable has no intrinsic width");
                }
            } else if (height == Integer.MIN_VALUE && current.getIntrinsicHeight() <= 0) {
                if (Log.isLoggable("DrawableToBitmap", Log.WARN)) {
                    Log.w("DrawableToBitmap", "Unable to draw " + current + " to Bitmap with Target.SIZE_ORIGINAL because the Drawable has no intrinsic height");
                }
            } else {
                // A positive intrinsic size replaces the requested one in each dimension
                // separately. For example, a request of 100x200 for a drawable with intrinsic size
                // 48x-1 draws at 48x200.
                if (current.getIntrinsicWidth() > 0) {
                    width = current.getIntrinsicWidth();
                }
                if (current.getIntrinsicHeight() > 0) {
                    height = current.getIntrinsicHeight();
                }
                // The lock comes from Glide's TransformationUtils, so this drawing is serialized
                // with Glide's own bitmap drawing that uses the same lock.
                Lock lock = TransformationUtils.getBitmapDrawableLock();
                lock.lock();
                // A dirty pool bitmap may still hold old pixels; the draw below paints over the
                // area set by setBounds.
                bitmap = bitmapPool.getDirtyBitmap(width, height, Bitmap.Config.ARGB_8888);
                try {
                    Canvas canvas = new Canvas(bitmap);
                    current.setBounds(0, 0, width, height);
                    current.draw(canvas);
                    // Detaches the canvas from the pooled bitmap once drawing is done.
                    canvas.setBitmap(null);
                } finally {
                    lock.unlock();
                }
            }
            isRecycleable = true;
        }
        return PooledBitmap.wrap(isRecycleable ? bitmapPool : NO_RECYCLE_BITMAP_POOL, bitmap);
    }

    /**
     * Saturates instead of wrapping: 3000000000L gives Integer.MAX_VALUE and -3000000000L gives
     * Integer.MIN_VALUE.
     */
    public static int longToIntClamped(long value) {
        if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        return value < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) value;
    }

    /**
     * The segment for entry index runs from its timestamp to the next one. Entries with no samples
     * return before the last-index check, so only a non-empty last entry throws.
     */
    public static void emitSegment(FrameData frameData, int index, Consumer<CuesWithTiming> segmentConsumer) {
        long timestamp = frameData.getTimestamp(index);
        List samples = frameData.getSamples(timestamp);
        if (samples.isEmpty()) {
            return;
        }
        if (index == frameData.getCount() - 1) {
            throw new IllegalStateException();
        }
        // The next entry's timestamp ends this segment. For example, timestamps 1000 and 2500 give
        // a 1500-long segment; equal timestamps give 0, and nothing is emitted.
        long duration = frameData.getTimestamp(index + 1) - frameData.getTimestamp(index);
        if (duration > 0) {
            segmentConsumer.accept(new CuesWithTiming(samples, timestamp, duration));
        }
    }

    /**
     * Counts the tracks excluded at the current elapsed-realtime clock, and reports one location
     * with none excluded.
     */
    public static LoadErrorHandlingPolicy.FallbackOptions createFallbackOptions(ExoTrackSelection trackSelection) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int length = trackSelection.length();
        int excludedTracks = 0;
        for (int i = 0; i < length; i++) {
            if (trackSelection.isTrackExcluded(i, elapsedRealtime)) {
                excludedTracks++;
            }
        }
        return new LoadErrorHandlingPolicy.FallbackOptions(1, 0, length, excludedTracks);
    }

    /**
     * Emits cue segments from outputOptions.startTimeUs to the end of frameData and, when
     * outputAllCues is set, then wraps around to cover the part before the start. With
     * C.TIME_UNSET it starts at entry 0 and emits no leading piece.
     */
    public static void dispatchSegments(FrameData frameData, SubtitleParser.OutputOptions outputOptions, Consumer<CuesWithTiming> segmentConsumer) {
        List samples;
        int startIndex;
        boolean emittedLeadingPiece;
        long startTimeUs = outputOptions.startTimeUs;
        if (startTimeUs == C.TIME_UNSET) {
            startIndex = 0;
        } else {
            int findIndex = frameData.findIndex(startTimeUs);
            // When findIndex returns -1, startIndex becomes the count, so the forward loop emits
            // nothing.
            if (findIndex == -1) {
                findIndex = frameData.getCount();
            }
            // If the entry just before findIndex has exactly the start time, the start moves back
            // to it. For example, with findIndex 2 and timestamp(1) equal to startTimeUs,
            // startIndex becomes 1.
            startIndex = (findIndex <= 0 || frameData.getTimestamp(findIndex + -1) != startTimeUs) ? findIndex : findIndex - 1;
        }
        if (startTimeUs == C.TIME_UNSET || startIndex >= frameData.getCount()) {
            emittedLeadingPiece = false;
        } else {
            samples = frameData.getSamples(startTimeUs);
            long timestamp = frameData.getTimestamp(startIndex);
            // Emit the leading piece [position, timestamp(startIndex)) only when the position lies strictly
            // before entry startIndex and samples exist at the position.
            if (!samples.isEmpty() && outputOptions.startTimeUs < timestamp) {
                segmentConsumer.accept(new CuesWithTiming(samples, outputOptions.startTimeUs, timestamp - outputOptions.startTimeUs));
                emittedLeadingPiece = true;
            } else {
                emittedLeadingPiece = false;
            }
        }
        // Forward pass over entries startIndex through count-1; emitSegment skips entries without
        // samples.
        for (int i = startIndex; i < frameData.getCount(); i++) {
            emitSegment(frameData, i, segmentConsumer);
        }
        if (outputOptions.outputAllCues) {
            // When the leading piece was emitted, the wrap-around stops one segment early. It ends
            // with [timestamp(startIndex-1), position), so the two pieces together cover that segment once.
            int endIndex = emittedLeadingPiece ? startIndex - 1 : startIndex;
            for (int i = 0; i < endIndex; i++) {
                emitSegment(frameData, i, segmentConsumer);
            }
            if (emittedLeadingPiece) {
                // Closing piece of the wrap-around. For example, with timestamps 0, 10, 20, 30, a
                // start of 15 and startIndex 2, the leading piece is [15, 20). endIndex is then 1,
                // so segment 0 gives [0, 10) and this piece gives [10, 15), using the samples
                // found at 15.
                segmentConsumer.accept(new CuesWithTiming(frameData.getSamples(startTimeUs), frameData.getTimestamp(endIndex), startTimeUs - frameData.getTimestamp(endIndex)));
            }
        }
    }

    public static StateBundle createDefaultState() {
        return new StateBundle(0, 1, null);
    }

    /**
     * Splits on '#', replaces each part with its MD5 and joins the results with '#'. For example,
     * "a#b" becomes md5("a") + "#" + md5("b"). String.split drops trailing empty parts, so "a#"
     * hashes only "a".
     */
    public static String hashHeaderParts(String key) {
        StringBuffer stringBuffer = new StringBuffer();
        for (String part : key.split("#")) {
            stringBuffer.append(Util.md5(part));
            stringBuffer.append("#");
        }
        // Removes the separator appended after the last part.
        stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        return stringBuffer.toString();
    }

    public static void requireNotNull(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Delegates to java.util.concurrent.TimeUnit.convert, which truncates toward zero and
     * saturates at the long limits. For example, 1500 milliseconds converted to seconds gives 1.
     */
    public static final long convertTime(long value, DurationUnit sourceUnit, DurationUnit targetUnit) {
        Assertions.checkNotNullParameter(sourceUnit, "sourceUnit");
        Assertions.checkNotNullParameter(targetUnit, "targetUnit");
        return targetUnit.getTimeUnit$kotlin_stdlib().convert(value, sourceUnit.getTimeUnit$kotlin_stdlib());
    }

    /**
     * An IntArrayList takes its own conversion. Any other collection is unboxed through
     * Number.intValue, so a Long of 2^32 + 1 becomes 1.
     */
    public static int[] toIntArray2(Collection collection) {
        if (collection instanceof IntArrayList) {
            return ((IntArrayList) collection).toIntArray();
        }
        Object[] array = collection.toArray();
        int length = array.length;
        int[] result = new int[length];
        for (int index = 0; index < length; index++) {
            Object element = array[index];
            // A null element throws NullPointerException here, before the cast.
            element.getClass();
            result[index] = ((Number) element).intValue();
        }
        return result;
    }

    /**
     * Reports true when the table is missing, when its column count differs from
     * tableSpec.columns, or when any of its column names is absent from the spec. A null name, a
     * null or closed database, or a failed count query all leave exists false, so the method
     * returns true without querying columns.
     */
    public static boolean isTableSchemaOutdated(SQLiteDatabase database, TableSpec tableSpec) {
        String tableName = (String) tableSpec.tableName;
        boolean exists = false;
        if (tableName != null && database != null && database.isOpen()) {
            Cursor cursor = null;
            int count = 0;
            try {
                cursor = database.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = ? AND name = ?", new String[]{"table", tableName});
                if (cursor.moveToFirst()) {
                    count = cursor.getInt(0);
                }
            } catch (Exception e) {
                // A failing count query is logged and counts as 0, so the table is treated as
                // missing.
                CoreUtils.logThrowable(e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            exists = count > 0;
        }
        // a missing table counts as outdated
        if (!exists) {
            return true;
        }
        // The query is used only for its column metadata; the rows are never read.
        Cursor columnsCursor = database.rawQuery("select * from " + tableName, null);
        if (columnsCursor == null) {
            return false;
        }
        try {
            int size = ((ArrayList) tableSpec.columns).size();
            if (size != columnsCursor.getColumnCount()) {
                return true;
            }
            // Each actual column name must match some spec column by case-sensitive equals. With
            // equal counts and distinct names, this means the same set of names in any order.
            for (int i = 0; i < size; i++) {
                String columnName = columnsCursor.getColumnName(i);
                int columnCount = ((ArrayList) tableSpec.columns).size();
                int found = -1;
                for (int j = 0; j < columnCount; j++) {
                    if (((ColumnSpec) ((ArrayList) tableSpec.columns).get(j)).name.equals(columnName)) {
                        found = j;
                        break;
                    }
                }
                if (found == -1) {
                    return true;
                }
            }
            return false;
        } finally {
            columnsCursor.close();
        }
    }

    /**
     * Looks up the Looper class by reflection, so on a plain JVM without Android classes it
     * returns false instead of failing to link. It also returns false when getMainLooper returns
     * null.
     */
    public static boolean hasMainLooper() {
        try {
            return Class.forName("android.os.Looper").getDeclaredMethod("getMainLooper", new Class[0]).invoke(null, new Object[0]) != null;
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException unused) {
            return false;
        }
    }

    public static void requireArgument(String message, boolean condition) {
        if (!condition) {
            // String.valueOf turns a null message into the text "null".
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    /**
     * No arguments give the shared immutable empty list; otherwise the ints are wrapped in an
     * IntArrayList.
     */
    public static List listOf(int... iArr) {
        return iArr.length == 0 ? Collections.emptyList() : new IntArrayList(iArr);
    }

    /**
     * Maps each searchable site key to "1". A HashMap does not keep the site-list order, unlike
     * getDefaultCheckedSites.
     */
    public static HashMap getSearchableSites() {
        HashMap hashMap = new HashMap();
        for (SiteBean siteBean : ChannelRepository.get().getSiteList()) {
            if (siteBean.isSearchable()) {
                hashMap.put(siteBean.getKey(), "1");
            }
        }
        return hashMap;
    }

    public static void requireState(Object reference, String message) {
        if (reference == null) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * Lower-cases with the default locale, then checks for any of three markers, one of them
     * "douban".
     */
    public static boolean isDoubanSite(String key) {
        String lowerCase = key.toLowerCase();
        return lowerCase.contains("\u8c46\u8c46") || lowerCase.contains("\u8c46\u74e3") || lowerCase.contains("douban");
    }

    /**
     * Consumes 13 bits plus 5 if the first flag is set and 6 if the second is set. For example,
     * both set gives 3 + 8 + 2 + 5 + 6 = 24 bits.
     */
    public static void configureFlags(ParsableBitArray bits) {
        bits.skipBits(3);
        bits.skipBits(8);
        // Both flags are read before either field is skipped.
        boolean nextFlag = bits.readBit();
        boolean nextFlag2 = bits.readBit();
        if (nextFlag) {
            bits.skipBits(5);
        }
        if (nextFlag2) {
            bits.skipBits(6);
        }
    }

    public static int getSearchView() {
        // Defaults to 1 when "search_view" is unset.
        return Cache.get("search_view", 1).intValue();
    }

    public static void checkIndex(int index, int size) {
        // Valid indices are 0 through size-1, so a size of 0 rejects every index.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException();
        }
    }

    public static RequestBuilder parseWebUrl(String url) {
        // The model is the GlideUrl from parseSourceWithHeaders, which is null for a null or empty
        // source or an empty URL part.
        return com.bumptech.glide.u5b9du76d2u5b8cu5168u514du8d39.切切完费免购免(App.context).费购().购免购切勿勿宝盒(parseSourceWithHeaders(url));
    }

    /**
     * Same storage rules as getCheckedSourcesForAutoSearch under a separate key;
     * getCheckedSourcesWithDefault reads it.
     */
    public static Map getCheckedSourcesForSearch() {
        Object stored = Cache.get("checked_sources_for_search", null);
        if (stored == null) {
            return new HashMap();
        }
        if (stored instanceof String) {
            String json = (String) stored;
            return TextUtils.isEmpty(json) ? new HashMap() : (Map) Json.fromJson(json, new SourceMapType().getType());
        }
        return (Map) stored;
    }

    public static void requireValid(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static final String startupDefaultKey(Class cls) {
        Assertions.checkNotNull(cls, "$this$getUniqueKey");
        // Uses the binary class name, so a nested class gives a key ending in "Outer$Inner".
        return "com.rousetime.android_startup.defaultKey:" + cls.getName();
    }

    public static void requireNonNullClass(Object reference) {
        // getClass() serves as a null check: a null reference throws NullPointerException.
        reference.getClass();
    }

    /**
     * Searches [start, end). Returns -1 if value is absent.
     */
    public static int indexOfInRange(int value, int start, int end, int[] array) {
        for (int i = start; i < end; i++) {
            if (array[i] == value) {
                return i;
            }
        }
        return -1;
    }

    public static String formatSpeed(int speed) {
        return speed + "\u500d\u901f";
    }

    /**
     * Looks up the current API URL in the auto-search map. It falls back to getDefaultCheckedSites
     * when the URL is empty, when any exception is thrown while reading, or when the entry is
     * missing or empty.
     */
    public static Map getCurrentCheckedSources() {
        Map map;
        try {
            String url = StringDecoder.getCurrentApiBean().getUrl();
            if (url.isEmpty()) {
                return getDefaultCheckedSites();
            }
            map = (Map) getCheckedSourcesForAutoSearch().get(url);
        } catch (Exception unused) {
            return getDefaultCheckedSites();
        }
        return (map == null || map.isEmpty()) ? getDefaultCheckedSites() : map;
    }

    /**
     * Reads the first four bytes big-endian and ignores any more. For example, {0x12, 0x34, 0x56,
     * 0x78} gives 0x12345678. bytes[0] needs no mask because its sign-extended bits are shifted
     * out.
     */
    public static int bytesToIntBE(byte[] bytes) {
        boolean longEnough = bytes.length >= 4;
        int length = bytes.length;
        if (longEnough) {
            return bytes[0] << 24 | (bytes[1] & 255) << 16 | (bytes[2] & 255) << 8 | (bytes[3] & 255);
        }
        throw new IllegalArgumentException(Strings.lenientFormat("array too small: %s < %s", length, 4));
    }

    /**
     * Reads the array as x,y pairs and ignores an odd trailing value. For example, {3, 4, 1, 8}
     * gives left 1, top 4, right 3, bottom 8.
     */
    public static RectF computeBounds(float[] points) {
        RectF rectF = new RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        for (int i = 1; i < points.length; i += 2) {
            float x = points[i - 1];
            float y = points[i];
            rectF.left = x < rectF.left ? x : rectF.left;
            rectF.top = y < rectF.top ? y : rectF.top;
            rectF.right = x > rectF.right ? x : rectF.right;
            rectF.bottom = y > rectF.bottom ? y : rectF.bottom;
        }
        // With no pairs the infinities remain, and sort() swaps them into left and top of negative
        // infinity and right and bottom of positive infinity.
        rectF.sort();
        return rectF;
    }

    public static void requireNonNullState(Object reference) {
        if (reference == null) {
            throw new IllegalStateException();
        }
    }

    /**
     * Tries the thread context loader, then cls's loader, then the loader of this class through
     * Class.forName. The set makes sure no loader is tried twice.
     */
    public static Class loadClassSafely(Class cls, String className) {
        Class loaded = null;
        ClassNotFoundException classNotFoundException = null;
        ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
        HashSet hashSet = new HashSet();
        // The update clause sets the loader to null, so each of these loops runs its body at most
        // once.
        for (; loaded == null && contextClassLoader != null && hashSet.add(contextClassLoader); contextClassLoader = null) {
            try {
                loaded = contextClassLoader.loadClass(className);
            } catch (ClassNotFoundException e) {
                if (classNotFoundException == null) {
                    classNotFoundException = e;
                }
            }
        }
        ClassLoader classLoader = cls.getClassLoader();
        for (; loaded == null && classLoader != null && hashSet.add(classLoader); classLoader = null) {
            try {
                loaded = classLoader.loadClass(className);
            } catch (ClassNotFoundException e) {
                if (classNotFoundException == null) {
                    classNotFoundException = e;
                }
            }
        }
        ClassLoader ownLoader = StateChecks.class.getClassLoader();
        if (loaded == null && ownLoader != null && hashSet.add(ownLoader)) {
            try {
                loaded = Class.forName(className);
            } catch (ClassNotFoundException e) {
                if (classNotFoundException == null) {
                    classNotFoundException = e;
                }
            }
        }
        if (loaded != null) {
            return loaded;
        }
        // Rethrows the first ClassNotFoundException as it was thrown, without wrapping it, even
        // though the method declares no checked exception.
        throw sneakyThrow(classNotFoundException);
    }

    /**
     * The Handler is bound to the calling thread's Looper, so this must be called on a looper
     * thread. ClickEnabler is posted with the view after 500 ms, and each call posts its own.
     */
    public static void disableClickTemporarily(View view) {
        view.setClickable(false);
        new Handler().postDelayed(new ClickEnabler(0, view), 500L);
    }

    /**
     * Like getCurrentCheckedSources, but it reads the search map and falls back to every
     * searchable site, Douban-like or not.
     */
    public static Map getCheckedSourcesWithDefault() {
        Map map;
        try {
            String url = StringDecoder.getCurrentApiBean().getUrl();
            if (url.isEmpty()) {
                return getSearchableSites();
            }
            map = (Map) getCheckedSourcesForSearch().get(url);
        } catch (Exception unused) {
            return getSearchableSites();
        }
        return (map == null || map.isEmpty()) ? getSearchableSites() : map;
    }

    public static void requireStateWithMessage(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    public static void requireStateFlag(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static String getSubscriptionModeName(int mode) {
        // Modes 0, 1 and 2 each have their own label; every other value, negatives included, gets
        // the fourth label.
        return mode != 0 ? mode != 1 ? mode != 2 ? "\u901a\u7528+\u8ba2\u9605" : "M3U8\u901a\u7528" : "\u8ddf\u968f\u8ba2\u9605" : "\u7981\u7528";
    }

    public static List singletonListOf(Object element) {
        // The list is immutable and may hold a null element.
        List singletonList = Collections.singletonList(element);
        Assertions.requireNonNull(singletonList, "singletonList(...)");
        return singletonList;
    }

    public static boolean safeEquals(Object a, Object b) {
        // True for the same reference, including both null; a null first argument with a non-null
        // second gives false.
        return a == b || (a != null && a.equals(b));
    }

    public static int getPlayerSpeed() {
        // Defaults to Defaults.PLAYER_SPEED when "player_speed" is unset.
        return Cache.get("player_speed", Defaults.PLAYER_SPEED).intValue();
    }

    /**
     * Keeps sites that are searchable, not matched by isDoubanSite, and changeable. A
     * LinkedHashMap keeps the site-list order.
     */
    public static LinkedHashMap getDefaultCheckedSites() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (SiteBean siteBean : ChannelRepository.get().getSiteList()) {
            if (siteBean.isSearchable() && !isDoubanSite(siteBean.getKey()) && siteBean.isChangeable()) {
                linkedHashMap.put(siteBean.getKey(), "1");
            }
        }
        return linkedHashMap;
    }

    /**
     * Reads an escape-coded value. Read firstBits bits, and if they are all ones, add secondBits more bits; if
     * those are all ones too, add thirdBits more bits. With (5, 8, 16): 0..30 return directly, 31 plus an
     * 8-bit 4 gives 35, and 31 + 255 continues with 16 more bits. Returns -1 when the source runs
     * short.
     */
    public static int readEscapedValue(ParsableBitArray bits, int firstBits, int secondBits, int thirdBits) {
        // Widths above 31 would shift 1 into or past the sign bit.
        requireValid(Math.max(Math.max(firstBits, secondBits), thirdBits) <= 31);
        int firstEscape = (1 << firstBits) - 1;
        int secondEscape = (1 << secondBits) - 1;
        long escapeSumLong = (long) firstEscape + secondEscape;
        int escapeSum = (int) escapeSumLong;
        // Checks that the largest possible result (2^firstBits - 1) + (2^secondBits - 1) + 2^thirdBits fits in an int
        // before any bits are consumed.
        IntMath.checkedAdd(firstEscape, secondEscape);
        int thirdRange = 1 << thirdBits;
        long maxSum = (long) escapeSum + thirdRange;
        IntMath.checkedAdd(escapeSum, thirdRange);
        // Bits already read stay consumed even when a later stage returns -1.
        if (bits.bitsLeft() < firstBits) {
            return -1;
        }
        int readBits = bits.readBits(firstBits);
        if (readBits != firstEscape) {
            // With a 5-bit first stage, any value from 0 to 30, such as 17, is returned as read.
            return readBits;
        }
        if (bits.bitsLeft() < secondBits) {
            return -1;
        }
        int secondValue = bits.readBits(secondBits);
        int sum = readBits + secondValue;
        if (secondValue != secondEscape) {
            return sum;
        }
        if (bits.bitsLeft() < thirdBits) {
            return -1;
        }
        // With (5, 8, 16), reading 31, then 255, then a 16-bit 1000 gives 286 + 1000 = 1286.
        return sum + bits.readBits(thirdBits);
    }

    /**
     * Reads a 2-bit type. Type 0 skips 6 bits, and every other type reads an escaped count plus
     * one. Type 1 skips 7 bits per entry, type 2 parses each entry below, and type 3 consumes
     * nothing after the count. A short stream makes readEscapedValue return -1, so the count
     * becomes 0.
     */
    public static void applyTransformSequence(ParsableBitArray bits) {
        int readBits = bits.readBits(2);
        if (readBits == 0) {
            bits.skipBits(6);
            return;
        }
        int count = readEscapedValue(bits, 5, 8, 16) + 1;
        if (readBits == 1) {
            // Skips 7 * count bits, for example 21 for a count of 3.
            bits.skipBits((count << 1) + (count << 2) + count);
            return;
        }
        if (readBits == 2) {
            boolean nextFlag = bits.readBit();
            // A set flag selects widths 7 and 8 with multiplier 1; otherwise the widths are 5 and
            // 6 with multiplier 5. For example, a 6-bit 36 then gives 180.
            int multiplier = nextFlag ? 1 : 5;
            int firstWidth = nextFlag ? 7 : 5;
            int secondWidth = nextFlag ? 8 : 6;
            for (int index = 0; index < count; index++) {
                int value = 0;
                // A set leading bit skips 7 bits, and the entry's value stays 0.
                if (bits.readBit()) {
                    bits.skipBits(7);
                } else {
                    if (bits.readBits(2) == 3) {
                        if (bits.readBits(firstWidth) * multiplier != 0) {
                            bits.skipBit();
                        }
                    }
                    int readBits2 = bits.readBits(secondWidth) * multiplier;
                    // Values 0 and 180 are followed by no extra bit here.
                    if (readBits2 != 0 && readBits2 != 180) {
                        bits.skipBit();
                    }
                    value = readBits2;
                    bits.skipBit();
                }
                // For a value other than 0 and 180, one more bit is read, and when it is set the
                // loop advances one extra step.
                if (value != 0 && value != 180 && bits.readBit()) {
                    index++;
                }
            }
        }
    }

    public static String getAspectRatioName(int code) {
        // Codes 1 to 5 have their own labels, with 1 giving "16:9" and 2 giving "4:3". Code 0 and
        // every other value share the default label.
        return code != 0 ? code != 1 ? code != 2 ? code != 3 ? code != 4 ? code != 5 ? "\u9ed8\u8ba4" : "\u88c1\u526a" : "\u539f\u59cb" : "\u586b\u5145" : "4:3" : "16:9" : "\u9ed8\u8ba4";
    }

    /**
     * Parses an optional leading '-' and then digits looked up in DigitTable, where entries 0 to 9
     * count as digits and non-ASCII characters count as none. The empty string, a lone "-", any
     * non-digit, or a value outside the int range gives null. A null string throws
     * NullPointerException.
     */
    public static Integer parseIntOrNull(String string) {
        string.getClass();
        Long value = null;
        if (!string.isEmpty()) {
            int index = string.charAt(0) == '-' ? 1 : 0;
            boolean negative = index != 0;
            if (index != string.length()) {
                char first = string.charAt(index++);
                byte digit = first < '\u0080' ? DigitTable.ASCII_VALUES[first] : -1;
                if (digit >= 0 && digit < 10) {
                    // accumulated negatively so that Long.MIN_VALUE stays representable
                    long accum = -digit;
                    long limit = Long.MIN_VALUE / 10;
                    boolean invalid = false;
                    while (index < string.length()) {
                        char c = string.charAt(index++);
                        byte next = c < '\u0080' ? DigitTable.ASCII_VALUES[c] : -1;
                        // Below limit, multiplying by 10 would go past Long.MIN_VALUE.
                        if (next < 0 || next >= 10 || accum < limit) {
                            invalid = true;
                            break;
                        }
                        accum *= 10;
                        // Stops when subtracting this digit would go below Long.MIN_VALUE.
                        if (accum < next + Long.MIN_VALUE) {
                            invalid = true;
                            break;
                        }
                        accum -= next;
                    }
                    if (!invalid) {
                        if (negative) {
                            value = accum;
                        } else if (accum != Long.MIN_VALUE) {
                            value = -accum;
                        }
                    }
                }
            }
        }
        // A value that fits a long but not an int, such as 2147483648, gives null.
        if (value == null || value.longValue() != value.intValue()) {
            return null;
        }
        return Integer.valueOf(value.intValue());
    }

    /**
     * Same storage rules as the checked-source maps: a JSON string is parsed as a list of strings,
     * and null or empty gives a new ArrayList.
     */
    public static List getSearchHistory() {
        Object stored = Cache.get("search_history", null);
        if (stored == null) {
            return new ArrayList();
        }
        if (stored instanceof String) {
            String json = (String) stored;
            return TextUtils.isEmpty(json) ? new ArrayList() : (List) Json.fromJson(json, new ListStringTypeToken().getType());
        }
        return (List) stored;
    }

    public static GlideUrl parseSourceWithHeaders(String source) {
        String headersJson;
        GlideUrl glideUrl = null;
        if (source != null) {
            if (!source.isEmpty()) {
                String normalize = LiveSettings.proxiedUrl(source);
                LazyHeaders.Builder headerMap = new LazyHeaders.Builder();
                if (normalize.contains("@Headers=")) {
                    String encodedHeaders = normalize.split("@Headers=")[1].split("@")[0];
                    try {
                        headersJson = URLDecoder.decode(encodedHeaders, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        // Every Java platform must support UTF-8.
                        throw new RuntimeException(e);
                    }
                } else {
                    headersJson = null;
                }
                // The separate Cookie, Referer and User-Agent suffixes are read only when there is
                // no valid "@Headers=" JSON.
                if (TextUtils.isEmpty(headersJson) || !Json.valid(headersJson)) {
                    if (normalize.contains("@Cookie=")) {
                        headerMap.setHeader("Cookie", normalize.split("@Cookie=")[1].split("@")[0]);
                    }
                    if (normalize.contains("@Referer=")) {
                        headerMap.setHeader("Referer", normalize.split("@Referer=")[1].split("@")[0]);
                    }
                    if (normalize.contains("@User-Agent=")) {
                        headerMap.setHeader("User-Agent", normalize.split("@User-Agent=")[1].split("@")[0]);
                    } else {
                        headerMap.setHeader("User-Agent", "Dalvik/2.1.0 (Linux; U; Android 13; M2102J2SC Build/TKQ1.220829.002)");
                    }
                } else {
                    JsonObject jsonObject = new Gson().fromJson(headersJson, JsonObject.class);
                    for (String name : jsonObject.keySet()) {
                        // Header names are upper-cased. replaceAll treats "//" as a regex and
                        // collapses each occurrence, so a value "a//b" is sent as "a/b".
                        headerMap.setHeader(name.toUpperCase(), jsonObject.get(name).getAsString().replaceAll("//", "/"));
                    }
                    // The check uses the original, case-sensitive JSON key names.
                    if (!jsonObject.has("User-Agent")) {
                        headerMap.setHeader("User-Agent", "Dalvik/2.1.0 (Linux; U; Android 13; M2102J2SC Build/TKQ1.220829.002)");
                    }
                }
                String url = normalize.split("@")[0];
                if (TextUtils.isEmpty(url)) {
                    return null;
                }
                LazyHeaders httpHeaders = headerMap.build();
                glideUrl = new GlideUrl(url, httpHeaders);
            }
        }
        return glideUrl;
    }

    /**
     * The letter is the first character left after stripping everything except the CJK range,
     * ASCII letters, digits and parentheses. If nothing is left, it is the first character of the
     * raw text, so empty text throws. A radius above 0 gives a rounded rectangle with that radius
     * on every corner; otherwise an oval.
     */
    public static LetterAvatar createLetterAvatar(int width, String text, int height, int radius) {
        String letter;
        // Inside the brackets the parentheses are literal characters, so '(' and ')' are kept.
        String kept = text.replaceAll("[^(\\u4e00-\\u9fa5a-zA-Z0-9)]", "");
        if (TextUtils.isEmpty(kept)) {
            letter = text.substring(0, 1);
        } else {
            letter = kept.substring(0, 1);
        }
        AvatarStyle avatarStyle = new AvatarStyle();
        avatarStyle.letter = "";
        avatarStyle.fillColor = -7829368;
        avatarStyle.strokeWidth = 0;
        avatarStyle.borderColor = -1;
        avatarStyle.width = -1;
        avatarStyle.height = -1;
        avatarStyle.shape = new RectShape();
        avatarStyle.typeface = (Typeface) AvatarStyle.DEFAULT_TYPEFACE.getValue();
        avatarStyle.textSize = -1;
        avatarStyle.width = width;
        avatarStyle.height = height;
        // 2dp converted to pixels
        int strokeWidthPx = (int) (2.0f * Resources.getSystem().getDisplayMetrics().density + 0.5f);
        // The letter is one UTF-16 char, so its hashCode is that char's value; for "A", 65 with a
        // palette of 10 picks index 5. The same letter always gets the same colors.
        int borderColor = ((Integer) ColorPalette.PRIMARY.get(Math.abs(letter.hashCode()) % ColorPalette.PRIMARY.size())).intValue();
        avatarStyle.strokeWidth = strokeWidthPx;
        avatarStyle.borderColor = borderColor;
        if (radius > 0) {
            int roundFillColor = ((Integer) ColorPalette.SECONDARY.get(Math.abs(letter.hashCode()) % ColorPalette.SECONDARY.size())).intValue();
            float cornerRadius = radius;
            avatarStyle.radius = cornerRadius;
            avatarStyle.shape = new RoundRectShape(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius}, AvatarStyle.DEFAULT_INSET, null);
            avatarStyle.fillColor = roundFillColor;
            avatarStyle.letter = letter;
            return new LetterAvatar(avatarStyle);
        }
        int ovalFillColor = ((Integer) ColorPalette.SECONDARY.get(Math.abs(letter.hashCode()) % ColorPalette.SECONDARY.size())).intValue();
        avatarStyle.shape = new OvalShape();
        avatarStyle.fillColor = ovalFillColor;
        avatarStyle.letter = letter;
        return new LetterAvatar(avatarStyle);
    }

    public static int toIntExact(long value) {
        int result = (int) value;
        // Guava's checkArgument throws IllegalArgumentException, for example "Out of range:
        // 3000000000".
        Preconditions.checkArgument(result == value, "Out of range: %s", value);
        return result;
    }

    /**
     * Despite the name, min is the lower bound and 1073741823 (2^30 - 1) is the fixed upper bound.
     * For example, (5, 10) gives 10. A min above the upper bound throws.
     */
    public static int clampToMax(int value, int min) {
        boolean valid = true;
        if (min > 1073741823) {
            valid = false;
        }
        if (!valid) {
            throw new IllegalArgumentException(Strings.lenientFormat("min (%s) must be less than or equal to max (%s)", min, 1073741823));
        }
        // Values above the bound are cut down, so (2000000000, 0) gives 1073741823.
        return Math.min(Math.max(value, min), 1073741823);
    }

    @Override
    public void onAnimationCancel() {
    }

    @Override
    public void onReset() {
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown unchanged. The declared return type
        // lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }

    /**
     * The settings-store key under which an episode's playback progress is kept: key is
     * "progress#name#flag#episode", hashed part by part so that the history screen's delete of
     * the name's prefix finds it.
     */
    public static String cachePath(String key) {
        // Any change to hashHeaderParts changes every stored progress key.
        return hashHeaderParts(key);
    }
}
