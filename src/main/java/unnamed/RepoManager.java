package unnamed;

import com.github.catvod.utils.Cache;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The repositories the user added, kept as JSON in the "repo_history" cache.
 */
public final class RepoManager {
    public static List<RepoSource> getRepos() {
        // An absent entry reads as "[]", an empty list; a stored "null" makes Gson return null.
        List<RepoSource> list = new Gson().fromJson((String) Cache.get("repo_history", "[]"),
                new TypeToken<List<RepoSource>>() {}.getType());
        // The null guard lets callers add to the result without checking.
        return list == null ? new ArrayList<>() : list;
    }

    /** A new url goes to the front; a known url keeps its position and takes the new kind. */
    public static void addRepo(RepoSource repo) {
        List<RepoSource> list = getRepos();
        // Urls match by exact string, so differing case or a trailing slash counts as a new repo.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).url.equals(repo.url)) {
                list.set(i, repo);
                Cache.put("repo_history", new Gson().toJson(list));
                return;
            }
        }
        list.add(0, repo);
        Cache.put("repo_history", new Gson().toJson(list));
    }

    /** Runs the task on a background thread. */
    public static void submit(Runnable task) {
        // Each call starts a new, unpooled thread; nothing waits on it or limits how many run.
        new Thread(task).start();
    }
}
