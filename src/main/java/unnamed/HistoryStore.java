package unnamed;

import com.github.catvod.utils.Cache;

/** The search keyword history. */
public final class HistoryStore {
    private HistoryStore() {
    }

    public static void saveKeyword(String keyword) {
        Cache.put("search_keyword", keyword);
    }
}
