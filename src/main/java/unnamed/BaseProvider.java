package unnamed;

import com.github.catvod.utils.Cache;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the EPG address history, a JSON list of URLs in the "epg_history" cache.
 */
public class BaseProvider {
    public static List<String> getHistory() {
        // A missing entry reads as "[]"; a stored JSON null makes Gson give null, hence the
        // fallback.
        List<String> list = new Gson().fromJson((String) Cache.get("epg_history", "[]"),
                new TypeToken<List<String>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    /** Puts a new EPG URL at the front of the history; a known one stays where it is. */
    public static void addEpg(String url) {
        List<String> history = getHistory();
        if (!history.contains(url)) {
            // Index 0 keeps the newest first; nothing here limits the list's length.
            history.add(0, url);
            // Written only when the list changed, so a repeated URL costs no cache write.
            Cache.put("epg_history", new Gson().toJson(history));
        }
    }

    /** Makes this URL the EPG address in use (Cache "epg_url"). */
    public static void recordSelection(String url) {
        Cache.put("epg_url", url);
    }

    /** The emoji font's metadata loaded (TaskRunnable 18). */
    public void onLoaded(MetadataHolder holder) {
    }

    /** The emoji font failed to load (TaskRunnable 18). */
    public void onError(Throwable error) {
    }
}
