package unnamed;

import java.util.HashMap;

/** Result of a parse/sniff run: the media URL found (with the parser's name and headers), or a failure. */
public interface SniffCallback {
    /**
     * headers may be null, as SiteParser passes it for JSON parsers.
     */
    void onSniffFound(String url, String from, HashMap headers);

    void onParseError();

    /** A web parser's page url is to be sniffed for the video it plays (SiteParser, type 0); fails unless the callback has a player to sniff for. */
    default void sniff(com.github.tvbox.osc.bean.ParseBean bean, String url) {
        // Without an override, a web parser always ends as a parse error.
        onParseError();
    }
}
