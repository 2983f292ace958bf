package unnamed;

import com.github.catvod.utils.Cache;
import com.github.catvod.utils.Json;

import java.util.List;

/** The search history ("search_history", newest first, 20 words at most), as the search screen keeps it. */
public final class HistoryStore {
    private HistoryStore() {
    }

    public static void saveKeyword(String keyword) {
        List<String> history = StateChecks.getSearchHistory();
        // Drops an earlier copy, so the keyword is listed once and moves to the front.
        history.remove(keyword);
        history.add(0, keyword);
        // Only the newest 20 are saved, so older words drop off.
        Cache.put("search_history", Json.toJson(history.subList(0, Math.min(history.size(), 20))));
    }
}
