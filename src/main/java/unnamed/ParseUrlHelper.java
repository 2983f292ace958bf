package unnamed;

/** Turns a parser's play URL into one the player can open. */
public final class ParseUrlHelper {
    private ParseUrlHelper() {
    }

    /** A "proxy://" URL is served by the app's local web server under /proxy?. */
    public static String buildParseUrl(String url) {
        return url.replace("proxy://", AudioPresets.getInstance().buildLocalUrl(true) + "proxy?");
    }
}
