/*
 * Stand-in for the app maker's own library (com.github.catvod, not published): its Gson helpers, written
 * from the app's calls (history lists kept as JSON in Cache, header maps, config checks).
 */
package com.github.catvod.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class Json {

    private static final Gson GSON = new Gson();

    public static Gson gson() {
        return GSON;
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    /** Parses text as JSON; blank or malformed text gives null. */
    private static JsonElement parse(String json) {
        try {
            return JsonParser.parseString(json);
        } catch (Exception e) {
            return null;
        }
    }

    /** True when the text is a JSON object or array. */
    public static boolean valid(String json) {
        JsonElement element = json == null ? null : parse(json);
        return element != null && (element.isJsonObject() || element.isJsonArray());
    }

    public static boolean invalid(String json) {
        return !valid(json);
    }

    /** The member as text; "" when it is absent or not a plain value. */
    public static String safeString(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element != null && element.isJsonPrimitive() ? element.getAsString() : "";
    }

    /** The members of a JSON object as text (nested values as their JSON); anything else gives an empty map. */
    public static Map<String, String> toMap(JsonElement element) {
        Map<String, String> map = new HashMap<>();
        if (element == null || !element.isJsonObject()) return map;
        for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
            JsonElement value = entry.getValue();
            if (value == null || value.isJsonNull()) continue;
            map.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        return map;
    }

    public static Map<String, String> toMap(String json) {
        return toMap(json == null ? null : parse(json));
    }
}
