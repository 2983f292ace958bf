package unnamed;

import java.util.concurrent.ExecutorService;

/** The search running for a detail screen: its tasks run on executor. */
public abstract class SearchSession {
    /**
     * All searches of the session share this executor. Shutting it down stops them all.
     */
    public final ExecutorService executor;

    public SearchSession(ExecutorService executor) {
        this.executor = executor;
    }

    /** Searches the site of key for keyword and shows what it finds. */
    public abstract void search(String key, String keyword);
}
