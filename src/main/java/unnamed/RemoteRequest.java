package unnamed;

import com.github.catvod.net.OkHttp;

import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * An OkGo-style POST: a URL, a tag to cancel it by, extra headers and a JSON body, sent on the app's
 * okhttp client (HttpConfig, set by OkGoTask) with the common headers before its own.
 */
public class RemoteRequest {
    private final String url;
    private final HeaderMap headers = new HeaderMap();
    private Object tag;
    private String json;

    public RemoteRequest(String url) {
        this.url = url;
    }

    public RemoteRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public RemoteRequest headers(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public RemoteRequest upJson(JSONObject body) {
        this.json = body.toString();
        return this;
    }

    /** Sends the request in the background; the callback gets the body or the failure. */
    public void execute(ResponseCallback callback) {
        // Read at send time, so OkGoTask must have set the config before any request runs.
        HttpConfig config = HttpConfigHolder.instance;
        HeaderMap all = new HeaderMap();
        if (config.commonHeaders != null) {
            all.put(config.commonHeaders);
        }
        // Added after the common headers, so on a shared key the request's own value is applied
        // last.
        all.put(headers);
        Request.Builder builder = new Request.Builder().url(url).tag(tag);
        RequestUtils.addHeaders(builder, all);
        // Without upJson the POST still goes out, with an empty JSON-typed body.
        builder.post(RequestBody.create(json == null ? "" : json, MediaType.parse("application/json;charset=utf-8")));
        // Falls back to the shared OkHttp client when no client is configured.
        OkHttpClient client = config.okHttpClient != null ? config.okHttpClient : OkHttp.client();
        Call call = client.newCall(builder.build());
        // Returns at once; okhttp calls the callback on its own dispatcher thread.
        call.enqueue(callback);
    }
}
