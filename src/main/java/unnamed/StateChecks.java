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

public abstract class StateChecks implements StateListener {
    public static final LoadState NO_DECISION_OPTION = new LoadState("NO_DECISION", 2);
    public static final CodeOption SEVEN_CODE = new CodeOption(7);
    public static final LoadState CONDITION_FALSE_OPTION = new LoadState("CONDITION_FALSE", 2);

    public static int getSearchThreads() {
        return Cache.get("search_threads", Integer.valueOf(Defaults.SEARCH_THREADS)).intValue();
    }

    /**
     * Values are read in the order pl, pr, ijk, exo, sc. The first missing key stops reading:
     * earlier keys stay overridden and later ones keep their defaults. The tunnel flag comes only
     * from the cache.
     */
    public static void applyPlayerConfig(VideoView videoView, JSONObject jSONObject) {
        if (videoView == null) {
            return;
        }
        int defaultPlayerType = Defaults.defaultPlayerType();
        int defaultRenderType = Defaults.defaultRenderType();
        String defaultIjkCodec = Defaults.defaultIjkCodec();
        String str = Cache.get("exo_codec", "\u786c\u89e3\u7801");
        boolean booleanValue = Cache.get("exo_tunnel", Boolean.FALSE).booleanValue();
        int defaultScaleType = Defaults.defaultScaleType();
        try {
            defaultPlayerType = jSONObject.getInt("pl");
            defaultRenderType = jSONObject.getInt("pr");
            defaultIjkCodec = jSONObject.getString("ijk");
            str = jSONObject.getString("exo");
            defaultScaleType = jSONObject.getInt("sc");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Player type 1 selects Ijk, and any other value selects Exo. Exo gets hardware decoding
        // only when the codec equals the cache default literal.
        PlayerFactory exoPlayerFactory = defaultPlayerType == 1 ? new IjkPlayerFactory(ChannelRepository.get().getIJKCodec(defaultIjkCodec)) : new ExoPlayerFactory(Boolean.valueOf(TextUtils.equals("\u786c\u89e3\u7801", str)), booleanValue);
        // Render type 1 maps to factory 0, and every other value maps to factory 1.
        RenderViewFactory renderViewFactory = defaultRenderType != 1 ? new RenderViewFactory(1) : new RenderViewFactory(0);
        videoView.setPlayerFactory(exoPlayerFactory);
        videoView.setRenderViewFactory(renderViewFactory);
        videoView.setScreenScaleType(defaultScaleType);
    }

    /**
     * The cache may hold a JSON string or an already-decoded map. A null or empty value gives a
     * new empty map.
     */
    public static Map getCheckedSourcesForAutoSearch() {
        Object obj = Cache.get("checked_sources_for_auto_search", null);
        if (obj == null) {
            return new HashMap();
        }
        if (obj instanceof String) {
            String str = (String) obj;
            return TextUtils.isEmpty(str) ? new HashMap() : (Map) Json.fromJson(str, new SourceMapType().getType());
        }
        return (Map) obj;
    }

    /**
     * Nine values from 2 to 10. The list is fixed-size, so add and remove throw.
     */
    public static List getIntegerRange() {
        return Arrays.asList(2, 3, 4, 5, 6, 7, 8, 9, 10);
    }

    /**
     * Integer.MIN_VALUE for a size means the drawable's own size. A drawable without a positive
     * intrinsic size then cannot be drawn and the bitmap stays null.
     */
    public static PooledBitmap drawableToBitmap(BitmapPool bitmapPool, Drawable drawable, int i, int i2) {
        // true when the drawable had to be rendered into a bitmap taken from the pool
        boolean z = false;
        Bitmap bitmap = null;
        Drawable current = drawable.getCurrent();
        // A BitmapDrawable's bitmap is used as is and wrapped with SEVEN_CODE, not the pool. An
        // Animatable is not rendered and gives a null bitmap.
        if (current instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) current).getBitmap();
        } else if (!(current instanceof Animatable)) {
            if (i == Integer.MIN_VALUE && current.getIntrinsicWidth() <= 0) {
                if (Log.isLoggable("DrawableToBitmap", 5)) {
                    Log.w("DrawableToBitmap", "Unable to draw " + current + " to Bitmap with Target.SIZE_ORIGINAL because the Drawable has no intrinsic width");
                }
            } else if (i2 == Integer.MIN_VALUE && current.getIntrinsicHeight() <= 0) {
                if (Log.isLoggable("DrawableToBitmap", 5)) {
                    Log.w("DrawableToBitmap", "Unable to draw " + current + " to Bitmap with Target.SIZE_ORIGINAL because the Drawable has no intrinsic height");
                }
            } else {
                // A positive intrinsic size overrides the requested size.
                if (current.getIntrinsicWidth() > 0) {
                    i = current.getIntrinsicWidth();
                }
                if (current.getIntrinsicHeight() > 0) {
                    i2 = current.getIntrinsicHeight();
                }
                // All drawing into pooled bitmaps goes through DRAW_LOCK. The lock is released
                // even if draw throws.
                Lock lock = TransformationUtils.getBitmapDrawableLock();
                lock.lock();
                bitmap = bitmapPool.getDirtyBitmap(i, i2, Bitmap.Config.ARGB_8888);
                try {
                    Canvas canvas = new Canvas(bitmap);
                    current.setBounds(0, 0, i, i2);
                    current.draw(canvas);
                    canvas.setBitmap(null);
                } finally {
                    lock.unlock();
                }
            }
            // Set even when drawing was refused above, so the pool is also passed with a null
            // bitmap.
            z = true;
        }
        return PooledBitmap.wrap(z ? bitmapPool : SEVEN_CODE, bitmap);
    }

    /**
     * For example, 3_000_000_000L gives Integer.MAX_VALUE.
     */
    public static int longToIntClamped(long j) {
        if (j > 2147483647L) {
            return Integer.MAX_VALUE;
        }
        return j < -2147483648L ? Integer.MIN_VALUE : (int) j;
    }

    /**
     * The segment for entry i runs from its timestamp to the next one. Entries with no samples
     * return before the last-index check, so only a non-empty last entry throws.
     */
    public static void emitSegment(FrameData frameData, int i, Consumer<CuesWithTiming> segmentConsumer) {
        long timestamp = frameData.getTimestamp(i);
        List samples = frameData.getSamples(timestamp);
        if (samples.isEmpty()) {
            return;
        }
        if (i == frameData.getCount() - 1) {
            throw new IllegalStateException();
        }
        long timestamp2 = frameData.getTimestamp(i + 1) - frameData.getTimestamp(i);
        // Zero or negative gaps, such as duplicate timestamps, produce no segment.
        if (timestamp2 > 0) {
            segmentConsumer.accept(new CuesWithTiming(samples, timestamp, timestamp2));
        }
    }

    public static LoadErrorHandlingPolicy.FallbackOptions countSatisfiedIndices(ExoTrackSelection indexChecker) {
        // One timestamp is taken so every index is checked against the same instant.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int length = indexChecker.length();
        int i = 0;
        for (int i2 = 0; i2 < length; i2++) {
            if (indexChecker.isTrackExcluded(i2, elapsedRealtime)) {
                i++;
            }
        }
        return new LoadErrorHandlingPolicy.FallbackOptions(1, 0, length, i);
    }

    /**
     * Positions are timestamps. A position of Long.MIN_VALUE + 1 means no position: emission
     * starts at index 0 and no leading partial segment is produced.
     */
    public static void dispatchSegments(FrameData frameData, SubtitleParser.OutputOptions seekRequest, Consumer<CuesWithTiming> segmentConsumer) {
        List samples;
        int i;
        boolean z;
        long j = seekRequest.startTimeUs;
        if (j == -9223372036854775807L) {
            i = 0;
        } else {
            int findIndex = frameData.findIndex(j);
            if (findIndex == -1) {
                findIndex = frameData.getCount();
            }
            // If the entry just before findIndex has exactly the seek position, step back to it so
            // the segment that starts at the position is emitted in full.
            i = (findIndex <= 0 || frameData.getTimestamp(findIndex + -1) != j) ? findIndex : findIndex - 1;
        }
        if (j == -9223372036854775807L || i >= frameData.getCount()) {
            z = false;
        } else {
            samples = frameData.getSamples(j);
            long timestamp = frameData.getTimestamp(i);
            // Emit the leading piece [position, timestamp(i)) only when the position lies strictly
            // before entry i and samples exist at the position.
            if (!samples.isEmpty() && seekRequest.startTimeUs < timestamp) {
                segmentConsumer.accept(new CuesWithTiming(samples, seekRequest.startTimeUs, timestamp - seekRequest.startTimeUs));
                z = true;
            } else {
                z = false;
            }
        }
        for (int i2 = i; i2 < frameData.getCount(); i2++) {
            emitSegment(frameData, i2, segmentConsumer);
        }
        if (seekRequest.outputAllCues) {
            // When the leading piece was emitted, the wrap-around stops one segment early. It ends
            // with [timestamp(i-1), position), so the two pieces together cover that segment once.
            int i3 = z ? i - 1 : i;
            for (int i4 = 0; i4 < i3; i4++) {
                emitSegment(frameData, i4, segmentConsumer);
            }
            if (z) {
                segmentConsumer.accept(new CuesWithTiming(frameData.getSamples(j), frameData.getTimestamp(i3), j - frameData.getTimestamp(i3)));
            }
        }
    }

    public static StateBundle createDefaultState() {
        return new StateBundle(0, 1, null);
    }

    /**
     * "a#b" gives md5(a) + "#" + md5(b). String.split drops trailing empty parts, so "a#" hashes
     * only "a".
     */
    public static String hashHeaderParts(String str) {
        StringBuffer stringBuffer = new StringBuffer();
        for (String str2 : str.split("#")) {
            stringBuffer.append(Util.md5(str2));
            stringBuffer.append("#");
        }
        stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        return stringBuffer.toString();
    }

    public static void requireNotNull(Object obj, String str) {
        if (obj == null) {
            throw new NullPointerException(str);
        }
    }

    /**
     * TimeUnit.convert truncates toward zero and saturates at Long.MIN_VALUE and Long.MAX_VALUE.
     */
    public static final long convertTime(long j, DurationUnit durationUnit, DurationUnit durationUnit2) {
        Assertions.checkNotNullParameter(durationUnit, "sourceUnit");
        Assertions.checkNotNullParameter(durationUnit2, "targetUnit");
        return durationUnit2.getTimeUnit$kotlin_stdlib().convert(j, durationUnit.getTimeUnit$kotlin_stdlib());
    }

    /**
     * A null element throws NullPointerException, and a non-Number throws ClassCastException.
     * Fractional values are truncated.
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
            element.getClass();
            result[index] = ((Number) element).intValue();
        }
        return result;
    }

    /**
     * A null table name, a null or closed database, or a failed count query all count as a missing
     * table and return true.
     */
    public static boolean isTableSchemaOutdated(SQLiteDatabase sQLiteDatabase, TableSpec tableSpec) {
        String tableName = (String) tableSpec.tableName;
        boolean exists = false;
        if (tableName != null && sQLiteDatabase != null && sQLiteDatabase.isOpen()) {
            Cursor cursor = null;
            int count = 0;
            try {
                cursor = sQLiteDatabase.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = ? AND name = ?", new String[]{"table", tableName});
                if (cursor.moveToFirst()) {
                    count = cursor.getInt(0);
                }
            } catch (Exception e) {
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
        // Used only to read column names. Order is ignored, and names match case-sensitively.
        Cursor columnsCursor = sQLiteDatabase.rawQuery("select * from " + tableName, null);
        if (columnsCursor == null) {
            return false;
        }
        try {
            int size = ((ArrayList) tableSpec.columns).size();
            if (size != columnsCursor.getColumnCount()) {
                return true;
            }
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
     * Uses reflection so the check returns false, rather than failing, where android.os.Looper is
     * absent.
     */
    public static boolean hasMainLooper() {
        try {
            return Class.forName("android.os.Looper").getDeclaredMethod("getMainLooper", new Class[0]).invoke(null, new Object[0]) != null;
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException unused) {
            return false;
        }
    }

    public static void requireArgument(String str, boolean z) {
        if (!z) {
            throw new IllegalArgumentException(String.valueOf(str));
        }
    }

    public static List listOf(int... iArr) {
        return iArr.length == 0 ? Collections.emptyList() : new IntArrayList(iArr);
    }

    public static HashMap getSearchableSites() {
        HashMap hashMap = new HashMap();
        for (SiteBean siteBean : ChannelRepository.get().getSiteList()) {
            if (siteBean.isSearchable()) {
                hashMap.put(siteBean.getKey(), "1");
            }
        }
        return hashMap;
    }

    public static void requireState(Object obj, String str) {
        if (obj == null) {
            throw new IllegalStateException(str);
        }
    }

    public static boolean isDoubanSite(String str) {
        String lowerCase = str.toLowerCase();
        return lowerCase.contains("\u8c46\u8c46") || lowerCase.contains("\u8c46\u74e3") || lowerCase.contains("douban");
    }

    public static void configureFlags(ParsableBitArray flagSource) {
        flagSource.skipBits(3);
        flagSource.skipBits(8);
        // Both flags are read before either field is skipped.
        boolean nextFlag = flagSource.readBit();
        boolean nextFlag2 = flagSource.readBit();
        if (nextFlag) {
            flagSource.skipBits(5);
        }
        if (nextFlag2) {
            flagSource.skipBits(6);
        }
    }

    public static int getSearchView() {
        return Cache.get("search_view", 1).intValue();
    }

    /**
     * Valid indices are 0..i2-1. A size of 0 always throws.
     */
    public static void checkIndex(int i, int i2) {
        if (i < 0 || i >= i2) {
            throw new IndexOutOfBoundsException();
        }
    }

    public static RequestBuilder parseWebUrl(String str) {
        return com.bumptech.glide.u5b9du76d2u5b8cu5168u514du8d39.切切完费免购免(App.context).费购().购免购切勿勿宝盒(parseSourceWithHeaders(str));
    }

    public static Map getCheckedSourcesForSearch() {
        Object obj = Cache.get("checked_sources_for_search", null);
        if (obj == null) {
            return new HashMap();
        }
        if (obj instanceof String) {
            String str = (String) obj;
            return TextUtils.isEmpty(str) ? new HashMap() : (Map) Json.fromJson(str, new SourceMapType().getType());
        }
        return (Map) obj;
    }

    public static void requireValid(boolean z) {
        if (!z) {
            throw new IllegalArgumentException();
        }
    }

    public static final String startupDefaultKey(Class cls) {
        Assertions.checkNotNull(cls, "$this$getUniqueKey");
        return "com.rousetime.android_startup.defaultKey:" + cls.getName();
    }

    public static void requireNonNullClass(Object obj) {
        obj.getClass();
    }

    /**
     * Searches [i2, i3). Returns -1 if i is absent.
     */
    public static int indexOfInRange(int i, int i2, int i3, int[] iArr) {
        for (int i4 = i2; i4 < i3; i4++) {
            if (iArr[i4] == i) {
                return i4;
            }
        }
        return -1;
    }

    public static String formatSpeed(int i) {
        return i + "\u500d\u901f";
    }

    /**
     * Entries are keyed by the current API URL. An empty URL, any exception, or a missing or empty
     * entry falls back to the defaults.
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
     * Big-endian read of the first four bytes; extra bytes are ignored. For example, {1, 2, 3, 4}
     * gives 0x01020304. Byte 0 needs no mask because its sign bits shift out.
     */
    public static int bytesToIntBE(byte[] bArr) {
        boolean z = bArr.length >= 4;
        int length = bArr.length;
        if (z) {
            return bArr[0] << 24 | (bArr[1] & 255) << 16 | (bArr[2] & 255) << 8 | (bArr[3] & 255);
        }
        throw new IllegalArgumentException(Strings.lenientFormat("array too small: %s < %s", length, 4));
    }

    /**
     * Reads x,y pairs, and a trailing odd value is ignored. With no pairs, the result after sort()
     * spans negative to positive infinity.
     */
    public static RectF computeBounds(float[] fArr) {
        RectF rectF = new RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        for (int i = 1; i < fArr.length; i += 2) {
            float f = fArr[i - 1];
            float f2 = fArr[i];
            rectF.left = f < rectF.left ? f : rectF.left;
            rectF.top = f2 < rectF.top ? f2 : rectF.top;
            rectF.right = f > rectF.right ? f : rectF.right;
            rectF.bottom = f2 > rectF.bottom ? f2 : rectF.bottom;
        }
        rectF.sort();
        return rectF;
    }

    public static void requireNonNullState(Object obj) {
        if (obj == null) {
            throw new IllegalStateException();
        }
    }

    /**
     * Tries the context loader, then the loader of cls, then Class.forName from this class. A
     * loader already tried is skipped. Each loop body runs at most once.
     */
    public static Class loadClassSafely(Class cls, String str) {
        Class cls2 = null;
        ClassNotFoundException classNotFoundException = null;
        ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
        HashSet hashSet = new HashSet();
        for (; cls2 == null && contextClassLoader != null && hashSet.add(contextClassLoader); contextClassLoader = null) {
            try {
                cls2 = contextClassLoader.loadClass(str);
            } catch (ClassNotFoundException e) {
                if (classNotFoundException == null) {
                    classNotFoundException = e;
                }
            }
        }
        ClassLoader classLoader = cls.getClassLoader();
        for (; cls2 == null && classLoader != null && hashSet.add(classLoader); classLoader = null) {
            try {
                cls2 = classLoader.loadClass(str);
            } catch (ClassNotFoundException e2) {
                if (classNotFoundException == null) {
                    classNotFoundException = e2;
                }
            }
        }
        ClassLoader classLoader2 = StateChecks.class.getClassLoader();
        if (cls2 == null && classLoader2 != null && hashSet.add(classLoader2)) {
            try {
                cls2 = Class.forName(str);
            } catch (ClassNotFoundException e3) {
                if (classNotFoundException == null) {
                    classNotFoundException = e3;
                }
            }
        }
        if (cls2 != null) {
            return cls2;
        }
        // The first ClassNotFoundException seen is rethrown without being wrapped.
        throw sneakyThrow(classNotFoundException);
    }

    /**
     * new Handler() binds to the calling thread's looper, so this must run on a looper thread.
     */
    public static void disableClickTemporarily(View view) {
        view.setClickable(false);
        new Handler().postDelayed(new ClickEnabler(0, view), 500L);
    }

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

    public static void requireStateWithMessage(String str, boolean z) {
        if (!z) {
            throw new IllegalStateException(String.valueOf(str));
        }
    }

    public static void requireStateFlag(boolean z) {
        if (!z) {
            throw new IllegalStateException();
        }
    }

    /**
     * Any value other than 0, 1 or 2 gets the last label.
     */
    public static String getSubscriptionModeName(int i) {
        return i != 0 ? i != 1 ? i != 2 ? "\u901a\u7528+\u8ba2\u9605" : "M3U8\u901a\u7528" : "\u8ddf\u968f\u8ba2\u9605" : "\u7981\u7528";
    }

    public static List singletonListOf(Object obj) {
        List singletonList = Collections.singletonList(obj);
        Assertions.requireNonNull(singletonList, "singletonList(...)");
        return singletonList;
    }

    public static boolean safeEquals(Object obj, Object obj2) {
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }

    public static int getPlayerSpeed() {
        return Cache.get("player_speed", Defaults.PLAYER_SPEED).intValue();
    }

    /**
     * Keeps site-list order. Excludes douban-like keys and sites that are not changeable.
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
     * Reads an escape-coded value. Read i bits, and if they are all ones, add i2 more bits; if
     * those are all ones too, add i3 more bits. With (5, 8, 16): 0..30 return directly, 31 plus an
     * 8-bit 4 gives 35, and 31 + 255 continues with 16 more bits. Returns -1 when the source runs
     * short.
     */
    public static int computeMaskedSum(ParsableBitArray flagSource, int i, int i2, int i3) {
        // Widths above 31 would overflow the shifts below.
        requireValid(Math.max(Math.max(i, i2), i3) <= 31);
        int i4 = (1 << i) - 1;
        int i5 = (1 << i2) - 1;
        long j = (long) i4 + i5;
        int i6 = (int) j;
        // Checks that the largest possible result (2^i - 1) + (2^i2 - 1) + 2^i3 fits in an int
        // before any bits are consumed.
        IntMath.checkedAdd(i4, i5);
        int i7 = 1 << i3;
        long j2 = (long) i6 + i7;
        IntMath.checkedAdd(i6, i7);
        if (flagSource.bitsLeft() < i) {
            return -1;
        }
        int readBits = flagSource.readBits(i);
        if (readBits != i4) {
            return readBits;
        }
        if (flagSource.bitsLeft() < i2) {
            return -1;
        }
        int readBits2 = flagSource.readBits(i2);
        int sum = readBits + readBits2;
        if (readBits2 != i5) {
            return sum;
        }
        if (flagSource.bitsLeft() < i3) {
            return -1;
        }
        return sum + flagSource.readBits(i3);
    }

    public static void applyTransformSequence(ParsableBitArray flagSource) {
        int readBits = flagSource.readBits(2);
        if (readBits == 0) {
            flagSource.skipBits(6);
            return;
        }
        // A short read gives -1 here, so the count becomes 0.
        int computeMaskedSum = computeMaskedSum(flagSource, 5, 8, 16) + 1;
        if (readBits == 1) {
            // Skips 7 * count bits, for example 21 for a count of 3.
            flagSource.skipBits((computeMaskedSum << 1) + (computeMaskedSum << 2) + computeMaskedSum);
            return;
        }
        if (readBits == 2) {
            boolean nextFlag = flagSource.readBit();
            // The first flag picks the multiplier and the field widths: 1 with 7 and 8 bits, or 5
            // with 5 and 6 bits. With 5, a 6-bit read of 36 gives 180.
            int i = nextFlag ? 1 : 5;
            int i2 = nextFlag ? 7 : 5;
            int i3 = nextFlag ? 8 : 6;
            for (int i4 = 0; i4 < computeMaskedSum; i4++) {
                int i5 = 0;
                if (flagSource.readBit()) {
                    flagSource.skipBits(7);
                } else {
                    if (flagSource.readBits(2) == 3) {
                        if (flagSource.readBits(i2) * i != 0) {
                            flagSource.skipBit();
                        }
                    }
                    int readBits2 = flagSource.readBits(i3) * i;
                    if (readBits2 != 0 && readBits2 != 180) {
                        flagSource.skipBit();
                    }
                    i5 = readBits2;
                    flagSource.skipBit();
                }
                // A non-zero value other than 180 plus a set flag uses up one extra iteration of
                // the count.
                if (i5 != 0 && i5 != 180 && flagSource.readBit()) {
                    i4++;
                }
            }
        }
    }

    /**
     * Codes 0 and any value outside 1..5 share one label.
     */
    public static String getAspectRatioName(int i) {
        return i != 0 ? i != 1 ? i != 2 ? i != 3 ? i != 4 ? i != 5 ? "\u9ed8\u8ba4" : "\u88c1\u526a" : "\u539f\u59cb" : "\u586b\u5145" : "4:3" : "16:9" : "\u9ed8\u8ba4";
    }

    /**
     * Returns null for null-free non-numeric, empty, sign-only or non-ASCII input and for values
     * outside int range. "-2147483648" gives Integer.MIN_VALUE, and "2147483648" gives null. Null
     * input throws.
     */
    public static Integer parseIntOrNull(String str) {
        str.getClass();
        Long value = null;
        if (!str.isEmpty()) {
            int index = str.charAt(0) == '-' ? 1 : 0;
            boolean negative = index != 0;
            if (index != str.length()) {
                char first = str.charAt(index++);
                byte digit = first < '\u0080' ? DigitTable.ASCII_VALUES[first] : -1;
                if (digit >= 0 && digit < 10) {
                    // accumulated negatively so that Long.MIN_VALUE stays representable
                    long accum = -digit;
                    long limit = Long.MIN_VALUE / 10;
                    boolean invalid = false;
                    while (index < str.length()) {
                        char c = str.charAt(index++);
                        byte next = c < '\u0080' ? DigitTable.ASCII_VALUES[c] : -1;
                        // The check against accum < MIN/10 before multiplying, and the one against
                        // MIN + next after it, stop the long from wrapping.
                        if (next < 0 || next >= 10 || accum < limit) {
                            invalid = true;
                            break;
                        }
                        accum *= 10;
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
        if (value == null || value.longValue() != value.intValue()) {
            return null;
        }
        return Integer.valueOf(value.intValue());
    }

    public static List getSearchHistory() {
        Object obj = Cache.get("search_history", null);
        if (obj == null) {
            return new ArrayList();
        }
        if (obj instanceof String) {
            String str = (String) obj;
            return TextUtils.isEmpty(str) ? new ArrayList() : (List) Json.fromJson(str, new ListStringTypeToken().getType());
        }
        return (List) obj;
    }

    /**
     * Input has the form "url@Key=value@...". The URL is the text before the first '@'. Null,
     * empty input, or an empty URL part gives null.
     */
    public static GlideUrl parseSourceWithHeaders(String str) {
        String str2;
        GlideUrl urlDataSpec = null;
        if (str != null) {
            if (!str.isEmpty()) {
                String normalize = LiveSettings.proxiedUrl(str);
                LazyHeaders.Builder headerMap = new LazyHeaders.Builder();
                if (normalize.contains("@Headers=")) {
                    String str3 = normalize.split("@Headers=")[1].split("@")[0];
                    try {
                        // UTF-8 is always supported, so this catch does not run in practice.
                        str2 = URLDecoder.decode(str3, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        throw new RuntimeException(e);
                    }
                } else {
                    str2 = null;
                }
                // The separate Cookie, Referer and User-Agent markers are used only when there is
                // no @Headers= part, or its decoded text is not valid JSON.
                if (TextUtils.isEmpty(str2) || !Json.valid(str2)) {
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
                    JsonObject jsonObject = new Gson().fromJson(str2, JsonObject.class);
                    for (String str4 : jsonObject.keySet()) {
                        // Keys are stored upper-cased, and every "//" in a value collapses to "/".
                        headerMap.setHeader(str4.toUpperCase(), jsonObject.get(str4).getAsString().replaceAll("//", "/"));
                    }
                    // This check uses the original key case. A JSON key "User-Agent" suppresses
                    // the default and is stored as "USER-AGENT".
                    if (!jsonObject.has("User-Agent")) {
                        headerMap.setHeader("User-Agent", "Dalvik/2.1.0 (Linux; U; Android 13; M2102J2SC Build/TKQ1.220829.002)");
                    }
                }
                String str5 = normalize.split("@")[0];
                if (TextUtils.isEmpty(str5)) {
                    return null;
                }
                LazyHeaders httpHeaders = headerMap.build();
                urlDataSpec = new GlideUrl(str5, httpHeaders);
            }
        }
        return urlDataSpec;
    }

    public static LetterAvatar createLetterAvatar(int i, String str, int i2, int i3) {
        String substring;
        // Keeps CJK ideographs, ASCII letters, digits and parentheses. If none remain, the raw
        // first character is used, so an empty string throws.
        String replaceAll = str.replaceAll("[^(\\u4e00-\\u9fa5a-zA-Z0-9)]", "");
        if (TextUtils.isEmpty(replaceAll)) {
            substring = str.substring(0, 1);
        } else {
            substring = replaceAll.substring(0, 1);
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
        avatarStyle.width = i;
        avatarStyle.height = i2;
        // 2dp converted to pixels
        int strokeWidthPx = (int) (2.0f * Resources.getSystem().getDisplayMetrics().density + 0.5f);
        // The colour depends only on the chosen character, so the same letter always gets the same
        // colours. For example, "A" hashes to 65, which gives index 65 % size.
        int intValue = ((Integer) ColorPalette.PRIMARY.get(Math.abs(substring.hashCode()) % ColorPalette.PRIMARY.size())).intValue();
        avatarStyle.strokeWidth = strokeWidthPx;
        avatarStyle.borderColor = intValue;
        // A positive radius gives a rounded rectangle, with the same value for all eight corner
        // radii. Otherwise the shape is an oval.
        if (i3 > 0) {
            int intValue2 = ((Integer) ColorPalette.SECONDARY.get(Math.abs(substring.hashCode()) % ColorPalette.SECONDARY.size())).intValue();
            float f = i3;
            avatarStyle.radius = f;
            avatarStyle.shape = new RoundRectShape(new float[]{f, f, f, f, f, f, f, f}, AvatarStyle.DEFAULT_INSET, null);
            avatarStyle.fillColor = intValue2;
            avatarStyle.letter = substring;
            return new LetterAvatar(avatarStyle);
        }
        int intValue3 = ((Integer) ColorPalette.SECONDARY.get(Math.abs(substring.hashCode()) % ColorPalette.SECONDARY.size())).intValue();
        avatarStyle.shape = new OvalShape();
        avatarStyle.fillColor = intValue3;
        avatarStyle.letter = substring;
        return new LetterAvatar(avatarStyle);
    }

    /**
     * For example, 2^31 fails the range check.
     */
    public static int toIntExact(long j) {
        int i = (int) j;
        Preconditions.checkArgument(i == j, "Out of range: %s", j);
        return i;
    }

    /**
     * Despite the name, i2 is the lower bound and 1073741823 (2^30 - 1) is the fixed upper bound.
     * For example, (5, 10) gives 10. An i2 above the upper bound throws.
     */
    public static int clampToMax(int i, int i2) {
        boolean z = true;
        if (i2 > 1073741823) {
            z = false;
        }
        if (!z) {
            throw new IllegalArgumentException(Strings.lenientFormat("min (%s) must be less than or equal to max (%s)", i2, 1073741823));
        }
        return Math.min(Math.max(i, i2), 1073741823);
    }

    @Override
    public void onAnimationCancel() {
    }

    @Override
    public void onReset() {
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The settings-store key under which an episode's playback progress is kept: key is
     * "progress#name#flag#episode", hashed part by part so that the history screen's delete of
     * the name's prefix finds it.
     */
    public static String cachePath(String key) {
        return hashHeaderParts(key);
    }
}
