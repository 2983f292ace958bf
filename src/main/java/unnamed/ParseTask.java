package unnamed;

import com.github.tvbox.osc.bean.ParseBean;
import com.github.tvbox.osc.bean.SiteBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves a play URL of a site into a playable address for the player screen (the player's parse
 * part). site and flag are the video's site and play flag; listeners are the parsers running.
 */
public abstract class ParseTask {
    public SiteBean site;
    public String flag;
    public final List<Object> listeners = new ArrayList<>();

    /** No parser could resolve the URL. */
    public abstract void onParseFailed();

    /** Plays url (found by parser "from") with the headers (null for none). */
    public abstract void startParse(String url, String from, HashMap headers);

    /** Resolves the URL with the parser bean; callback receives the outcome. */
    public abstract void parseBean(ParseBean bean, CallbackTask callback);
}
