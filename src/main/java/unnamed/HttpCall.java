package unnamed;

import com.github.catvod.net.OkHttp;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

/** A GET of one URL through the app's client. */
public final class HttpCall {
    public final String url;

    public HttpCall(String url) {
        this.url = url;
    }

    public Response execute() throws IOException {
        // Blocks until the response arrives, and the caller must close the returned Response.
        return OkHttp.client().newCall(new Request.Builder().url(url).build()).execute();
    }
}
