package unnamed;

import com.github.catvod.net.OkHttp;
import com.github.catvod.utils.Cache;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.bean.Subtitle;
import com.github.tvbox.osc.bean.SubtitleData;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The online subtitle search at the setting "subtitle_search_url" (GET ?q=&page=, JSON {list:
 * [{name, url, zip}]}, five a page): its answers go to the listener as SubtitleData.
 */
public final class SubtitleSearcher {
    public static final String DEFAULT_URL = "http://127.0.0.1:9981/search";
    public final SubtitleLoadListener listener;

    public SubtitleSearcher(SubtitleLoadListener listener) {
        this.listener = listener;
    }

    /** Searches page (from 1) of keyword in the background. */
    public void search(int page, String keyword) {
        App.execute(() -> {
            List<Subtitle> list = null;
            try {
                // A malformed search URL setting makes HttpUrl.get throw; the catch below turns
                // that into a null list. The builder encodes keyword and page.
                HttpUrl url = HttpUrl.get(Cache.get("subtitle_search_url", DEFAULT_URL)).newBuilder()
                        .addQueryParameter("q", keyword).addQueryParameter("page", String.valueOf(page)).build();
                try (Response response = OkHttp.client().newCall(new Request.Builder().url(url).build()).execute()) {
                    // A body that is not a JSON object, or that lacks "list", throws and leaves
                    // list null.
                    JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
                    // The list exists before the items are read, so if one item fails, the items
                    // read before it are still delivered.
                    list = new ArrayList<>();
                    for (JsonElement e : answer.getAsJsonArray("list")) {
                        JsonObject o = e.getAsJsonObject();
                        list.add(new Subtitle(o.get("name").getAsString(), o.get("url").getAsString(), o.get("zip").getAsBoolean()));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This is delivered on failure too, with a null list. The third argument is true only
            // for page 1.
            deliver(new SubtitleData(list, true, page == 1));
        });
    }

    /** Hands data to the listener on the main thread. */
    public void deliver(SubtitleData data) {
        // Posting puts the listener on the main thread whatever thread searched.
        App.post(() -> listener.onSubtitlesLoaded(data));
    }
}
