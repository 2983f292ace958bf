package unnamed;

/** Holds the one HttpConfig of the app. */
public class HttpConfigHolder {
    /**
     * Created when the class loads. One shared object whose fields can still change.
     */
    public static final HttpConfig instance = new HttpConfig();
}
