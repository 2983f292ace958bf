package unnamed;

import android.content.Context;

import okhttp3.OkHttpClient;

/**
 * OkGo's global settings: the app context, the shared okhttp client and the headers every
 * request copies (RequestUtils.addHeaders) before it is sent. Set up once by OkGoTask.
 */
public class HttpConfig {
    public Context context;
    public OkHttpClient okHttpClient;
    /**
     * All three fields stay null until they are set up.
     */
    public HeaderMap commonHeaders;
}
