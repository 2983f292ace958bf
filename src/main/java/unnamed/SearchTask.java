package unnamed;

/**
 * One search of a detail screen's session: looks for keyword on the site of key. Mode 2 is the
 * detail screen's quick search.
 */
public class SearchTask implements Runnable, Cancellable {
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

    /** The search of a detail screen's session for its keyword on its site (mode 3: the quick search's cancel). */
    public SearchTask(com.github.tvbox.osc.ui.activity.DetailActivity activity, int mode) {
        // The activity's session, keyword and sourceKey are read now. Later changes to them are
        // not seen.
        this(activity.session, activity.keyword, activity.sourceKey, mode);
    }

    /** Stops the session's searches. */
    @Override
    public void cancel() {
        // With no session this does nothing. Otherwise it stops every search of the session, not
        // only this one.
        if (session != null) session.executor.shutdownNow();
    }

    @Override
    public void run() {
        session.search(key, keyword);
    }
}
