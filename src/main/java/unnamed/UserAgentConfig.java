package unnamed;

/** The User-Agent the shared HTTP config sends with every request: okhttp's own, "okhttp/<version>". */
public class UserAgentConfig {
    /**
     * Built once at class load from the linked okhttp's VERSION constant.
     */
    public static final String userAgent = "okhttp/" + okhttp3.OkHttp.VERSION;
}
