package unnamed;

import android.content.Context;

import com.github.catvod.net.OkHttp;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.bean.ParseBean;
import com.github.tvbox.osc.bean.SiteBean;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Resolves a site's play URL with one parser entry, off the main thread: a JSON parser (type 1) answers
 * {"url": ...} for its address plus the play URL. A web (sniffing) parser's page goes to the callback's
 * sniffing.
 */
public final class SiteParser {

    /**
     * The context is not kept; each parse reads everything it needs from its arguments.
     */
    public SiteParser(Context context) {
    }

    /**
     * Type 0 hands the page to sniff at once, on the caller's thread. Every other type finishes on
     * App.execute's thread, so the callback may run off the main thread. Types other than 0 and 1
     * always end in onParseError.
     */
    public void parse(SiteBean site, ParseBean bean, String url, SniffCallback callback) {
        if (bean.getType() == 0) {
            // A parser with no URL sniffs the play URL alone, because null becomes an empty
            // prefix.
            callback.sniff(bean, (bean.getUrl() == null ? "" : bean.getUrl()) + url);
            return;
        }
        App.execute(() -> {
            String found = null;
            if (bean.getType() == 1) {
                // The request URL is the parser address with the play URL appended as it is, with
                // no separator or encoding added.
                try (Response response = OkHttp.client().newCall(new Request.Builder().url(bean.getUrl() + url).build()).execute()) {
                    // Any failure is caught below and leaves found null: a network error, a body
                    // that is not JSON or not an object, or a "url" that is not a string.
                    JsonObject json = JsonParser.parseString(response.body().string()).getAsJsonObject();
                    found = json.has("url") ? json.get("url").getAsString() : null;
                } catch (Exception e) {
                    found = null;
                }
            }
            // An empty "url" fails the same way as a missing one.
            if (found == null || found.isEmpty()) {
                callback.onParseError();
            } else {
                // A JSON parser supplies no headers, so null is passed.
                callback.onSniffFound(found, bean.getName(), null);
            }
        });
    }
}
