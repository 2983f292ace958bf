/*
 * Stand-in for the app maker's own library (com.github.catvod, not published): the app's persistent
 * settings store, written from its callers. Values live in the "cache" shared preferences with their type
 * (Boolean, Integer, Long, Float, String; anything else is kept as its text); a null value removes the key.
 */
package com.github.catvod.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.github.catvod.Init;

public class Cache {

    private static SharedPreferences prefs() {
        return Init.context().getSharedPreferences("cache", Context.MODE_PRIVATE);
    }

    public static Object get(String key) {
        return prefs().getAll().get(key);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defaultValue) {
        Object value = get(key);
        return value == null ? defaultValue : (T) value;
    }

    public static long getLong(String key) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value == null) editor.remove(key);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else editor.putString(key, value.toString());
        editor.commit();
    }

    public static void delete(String key) {
        prefs().edit().remove(key).commit();
    }

    public static void deleteStartWithKey(String prefix) {
        SharedPreferences.Editor editor = prefs().edit();
        for (String key : prefs().getAll().keySet()) if (key.startsWith(prefix)) editor.remove(key);
        editor.commit();
    }
}
