package unnamed;

import com.github.catvod.net.OkHttp;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches a live source on the thread that asks. registry's per-thread flag marks a thread that is
 * fetching for the live screen.
 */
public final class AppRegistry {
    /**
     * One instance for the whole app; each thread reads and writes its own flag.
     */
    public static final Registry registry = new Registry();

    private AppRegistry() {
    }

    public static final class Registry extends ThreadLocal<Boolean> {
        /** The body of url; throws when it can't be had. */
        public String fetch(String url) throws Exception {
            try (Response response = OkHttp.client().newCall(new Request.Builder().url(url).build()).execute()) {
                // A non-2xx code throws with the code and url; try-with-resources closes the
                // response on every path.
                if (!response.isSuccessful()) {
                    throw new java.io.IOException(response.code() + " " + url);
                }
                return response.body().string();
            }
        }
    }
}
