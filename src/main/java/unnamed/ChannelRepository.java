package unnamed;

import com.github.tvbox.osc.bean.IJKCode;
import com.github.tvbox.osc.bean.ParseBean;
import com.github.tvbox.osc.bean.SiteBean;

import java.util.ArrayList;
import java.util.List;

/** The app's loaded configuration (sites, live channel groups...), one per app. */
public class ChannelRepository {
    private static final ChannelRepository INSTANCE = new ChannelRepository();
    /** The live channel groups loaded from the live source in use. */
    public final List<Object> channelGroupList = new ArrayList<>();

    public static ChannelRepository get() {
        return INSTANCE;
    }

    /** Drops the loaded channel groups so they are read again from the new live source. */
    public void clearChannelGroupList() {
        channelGroupList.clear();
    }

    /** The sites of the loaded config, in config order. */
    public final List<SiteBean> siteList = new ArrayList<>();
    /** The IJK codec settings of the loaded config. */
    public final List<IJKCode> ijkCodes = new ArrayList<>();

    /** The parsers (video URL resolvers) of the loaded config. */
    public final List<ParseBean> parseList = new ArrayList<>();

    public List<ParseBean> getParseList() {
        return parseList;
    }

    public List<IJKCode> getIjkCodes() {
        return ijkCodes;
    }

    public List<SiteBean> getSiteList() {
        return siteList;
    }

    /** The IJK codec setting of that name; else the first one, or null when there is none. */
    public IJKCode getIJKCodec(String name) {
        for (IJKCode code : ijkCodes) {
            if (code.getName() != null && code.getName().equals(name)) {
                return code;
            }
        }
        return ijkCodes.isEmpty() ? null : ijkCodes.get(0);
    }

    /**
     * Asks the JSON parser of key (class com.github.catvod.parser.Json + key, brought in by the
     * site's jar) to resolve url with the parser table jxs. Throws when no such parser is loaded.
     */
    public org.json.JSONObject jsonExt(String key, java.util.LinkedHashMap jxs, String url) throws Exception {
        Class<?> parser = Class.forName("com.github.catvod.parser.Json" + key);
        return (org.json.JSONObject) parser.getMethod("parse", java.util.LinkedHashMap.class, String.class).invoke(null, jxs, url);
    }
}
