package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.github.catvod.utils.Cache;
import com.github.catvod.utils.Json;
import com.github.tvbox.osc.bean.ApiBean;
import com.github.tvbox.osc.bean.VodCollect;
import com.whl.quickjs.wrapper.JSArray;
import com.whl.quickjs.wrapper.JSObject;
import com.whl.quickjs.wrapper.QuickJSContext;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Settings and stores kept in {@link Cache} (and the favourites table), with small Android compat helpers.
 */
public class LiveSourceConfig {

    /** The list as a script array made in the context, for a script's function (ProxyCallable mode 0). */
    public static JSArray buildListParams(QuickJSContext context, List list) {
        JSArray array = context.createNewJSArray();
        // Items are pushed in list order. An empty list gives an empty array.
        for (Object item : list) array.push(item);
        return array;
    }

    /** The map as a script object made in the context, for a script's function (ProxyCallable). */
    public static JSObject buildJsParams(QuickJSContext context, Map<?, ?> params) {
        JSObject object = context.createNewJSObject();
        // Keys go through String.valueOf, so a null key becomes "null" and keys with equal text
        // overwrite each other.
        for (Map.Entry<?, ?> entry : params.entrySet()) object.set(String.valueOf(entry.getKey()), entry.getValue());
        return object;
    }

    /**
     * Whether the "[密]" (locked) API entries are unlocked for showing: Cache "locked_hidden", false until
     * set. While false, {@link StringDecoder#getApiHistory()} leaves them out.
     */
    public static boolean isLockedHidden() {
        return Cache.get("locked_hidden", Boolean.FALSE);
    }

    /** The UI language chosen in settings: Cache "language", 0 = Chinese (the default), 1 = English. */
    public static int getLanguageType() {
        return Cache.get("language", 0);
    }

    /** Which content the home page shows: Cache "home_source", 0 until set. */
    public static int getHomeSourceId() {
        return Cache.get("home_source", 0);
    }

    /** The live source history: Cache "live_history", a JSON array of {name, url}; empty when unset. */
    public static List<ApiBean> getHistoryList() {
        String json = Cache.get("live_history", "");
        // An unset or empty value gives a new mutable list that callers may add to.
        return TextUtils.isEmpty(json) ? new ArrayList<>() : ApiBean.arrayFrom(json);
    }

    /**
     * The live source in use: its url in Cache "live_url" (the first of the live history while unset,
     * empty when that is empty too), named as in the live history, or by the url itself when the
     * history lacks it.
     */
    public static ApiBean getCurrentLive() {
        String url = Cache.get("live_url", "");
        List<ApiBean> list = getHistoryList();
        // Falls back to the first history entry only while live_url is unset or empty. If the
        // history is also empty, url stays empty.
        if (url.isEmpty() && !list.isEmpty()) url = list.get(0).getUrl();
        int index = indexOfUrl(url, list);
        ApiBean bean = new ApiBean();
        bean.setUrl(url);
        // With no history match, the name is the url itself.
        bean.setName(index == -1 ? url : list.get(index).getName());
        return bean;
    }

    /**
     * The live history grouped by name: "group::name" goes to its group, any other name to "自定义";
     * groups and their urls keep the history order.
     */
    public static Map<String, List<String>> getLiveGroups() {
        Map<String, List<String>> groups = new LinkedHashMap<>();
        for (ApiBean bean : getHistoryList()) {
            String name = bean.getName();
            // Only the text before the first "::" names the group, so "TV::News" goes to "TV". A
            // name like "::x" gives the empty group name "".
            String group = name.contains("::") ? name.split("::")[0] : "自定义";
            List<String> urls = groups.get(group);
            if (urls == null) {
                urls = new ArrayList<>();
                groups.put(group, urls);
            }
            urls.add(bean.getUrl());
        }
        return groups;
    }

    /**
     * Adds a live source to the history: a new url goes to the front; a known url only takes the new name
     * and keeps its place.
     */
    public static void addLiveSource(ApiBean bean) {
        List<ApiBean> list = getHistoryList();
        int index = indexOfUrl(bean.getUrl(), list);
        if (index == -1) {
            // A new url goes to index 0, so while live_url is unset it becomes getCurrentLive's
            // default.
            list.add(0, bean);
        } else {
            // A known url keeps its position and only its name changes. This method never creates
            // duplicate urls.
            list.get(index).setName(bean.getName());
        }
        Cache.put("live_history", Json.toJson(list));
    }

    /** Position of the entry with this url in the list, or -1. */
    public static int indexOfUrl(String url, List<ApiBean> list) {
        for (int i = 0; i < list.size(); i++) {
            // TextUtils.equals treats two nulls as equal, so a null url matches an entry whose url
            // is null.
            if (TextUtils.equals(list.get(i).getUrl(), url)) {
                return i;
            }
        }
        return -1;
    }

    /** Starts the service as a foreground service from Android 8 on (it must call startForeground). */
    public static void startServiceCompat(Context context, Intent intent) {
        // Before Android 8 this starts an ordinary service.
        ContextCompat.startForegroundService(context, intent);
    }

    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for this app. */
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /**
     * The saved favourite of this source for the video, matched by id or, failing that, by name; null when
     * there is none.
     */
    public static VodCollect findCollect(String sourceKey, String vodId, String vodName) {
        // The ORDER BY ranks an exact vodId match above a name-only match, and LIMIT 1 keeps that
        // best row. vodId is bound twice because it appears twice in the query.
        try (Cursor cursor = RoomDatabaseProvider.getDatabase().getOpenHelper().getReadableDatabase().query(
                "select * from vodCollect where `sourceKey`=? and (`vodId`=? or `name`=?) order by (`vodId`=?) desc limit 1",
                new Object[]{sourceKey, vodId, vodName, vodId})) {
            // When no row matches, this returns null. Try-with-resources closes the cursor on
            // every path.
            if (!cursor.moveToFirst()) {
                return null;
            }
            VodCollect collect = new VodCollect();
            // getColumnIndexOrThrow throws if a column is missing, instead of reading from a wrong
            // index.
            collect.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
            collect.vodId = cursor.getString(cursor.getColumnIndexOrThrow("vodId"));
            collect.updateTime = cursor.getLong(cursor.getColumnIndexOrThrow("updateTime"));
            collect.sourceKey = cursor.getString(cursor.getColumnIndexOrThrow("sourceKey"));
            collect.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
            collect.pic = cursor.getString(cursor.getColumnIndexOrThrow("pic"));
            collect.vodTitle = cursor.getString(cursor.getColumnIndexOrThrow("vodTitle"));
            collect.i99 = cursor.getInt(cursor.getColumnIndexOrThrow("i99"));
            return collect;
        }
    }

    /** Makes this url the live source in use (Cache "live_url", read by getCurrentLive). */
    public static void setSourceUrl(String url) {
        Cache.put("live_url", url);
    }

    /** The name the live history gives this url, or the url itself when the history lacks it. */
    public static String formatName(String url) {
        List<ApiBean> list = getHistoryList();
        int index = indexOfUrl(url, list);
        return index == -1 ? url : list.get(index).getName();
    }

    /** Whether a drive file of this extension (lower case, or null) can be played. */
    public static boolean isSupported(String fileType) {
        // Matching is exact and case-sensitive, so "MP4" is rejected.
        return fileType != null && java.util.Arrays.asList("mp4", "mkv", "avi", "flv", "ts", "m3u8", "mov", "wmv",
                "rmvb", "webm", "mpg", "mpeg", "m4v", "3gp", "mp3", "flac", "m4a", "aac", "wav").contains(fileType);
    }

    /** int[] entries shared by reference through ApiHelper.getTypeSet(): its callers add and read them. */
    private static final Set<int[]> SET = java.util.Collections.synchronizedSet(new java.util.HashSet<>());

    /** The shared set itself (not a copy). */
    public static Set<int[]> getSet() {
        // int[] compares by identity, so two arrays with equal contents are separate entries.
        // Iterating the set still needs a synchronized block on it.
        return SET;
    }

    /** url made absolute against base (a playlist's own URL); an absolute url stays as it is. */
    public static String resolveUrl(String base, String url) {
        return androidx.media3.common.util.UriUtil.resolve(base, url);
    }
}
