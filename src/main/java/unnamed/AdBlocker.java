package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The config's "rules" for sniffing, by page host ("*" for any): {"host", "hosts": [...]} lists the ad
 * hosts whose requests are not taken for videos (hostRules), {"host", "rule": [...]} the patterns
 * (substring or regular expression) of video URLs that the extension check misses (defaultRules).
 */
public final class AdBlocker {
    public static final HashMap<String, ArrayList<String>> hostRules = new HashMap<>();
    public static final HashMap<String, ArrayList<String>> defaultRules = new HashMap<>();

    private AdBlocker() {
    }

    public static void load(JsonArray rules) {
        // Each load replaces all earlier rules.
        hostRules.clear();
        defaultRules.clear();
        for (JsonElement element : rules) {
            JsonObject rule = element.getAsJsonObject();
            String host = rule.has("host") ? rule.get("host").getAsString() : "*";
            // An object with "hosts" feeds hostRules; otherwise its "rule" array feeds
            // defaultRules. A missing "host" means "*".
            add(rule.has("hosts") ? hostRules : defaultRules, host, rule.has("hosts") ? rule.getAsJsonArray("hosts") : rule.getAsJsonArray("rule"));
        }
    }

    private static void add(HashMap<String, ArrayList<String>> map, String host, JsonArray values) {
        // An absent array adds nothing and creates no entry for the host.
        if (values == null) return;
        ArrayList<String> list = map.computeIfAbsent(host, key -> new ArrayList<>());
        for (JsonElement value : values) list.add(value.getAsString());
    }

    /** Whether url goes to one of the ad hosts listed for the page host. */
    public static boolean isFiltered(String host, String url) {
        // Looks up the exact host only; "*" rules are not consulted here.
        return matches(hostRules.get(host), url);
    }

    /** Whether url matches a video rule of the page host. */
    public static boolean matchesRule(String host, String url) {
        return matches(defaultRules.get(host), url);
    }

    private static boolean matches(List<String> patterns, String url) {
        // No rules for the host means no match.
        if (patterns == null) return false;
        for (String pattern : patterns) {
            try {
                // The substring test runs first; a pattern that is an invalid regex can still
                // match as a substring, and its exception is swallowed.
                if (url.contains(pattern) || url.matches(pattern)) return true;
            } catch (RuntimeException ignored) {
            }
        }
        return false;
    }
}
