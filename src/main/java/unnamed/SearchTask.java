package unnamed;

/**
 * One search of a detail screen's session: looks for keyword on the site of key. Mode 2 is the
 * detail screen's quick search.
 */
public class SearchTask implements Runnable {
    public final SearchSession session;
    public final String keyword;
    public final String key;
    public final int mode;

    public SearchTask(SearchSession session, String keyword, String key, int mode) {
        this.session = session;
        this.keyword = keyword;
        this.key = key;
        this.mode = mode;
    }

    @Override
    public void run() {
        session.search(key, keyword);
    }
}
