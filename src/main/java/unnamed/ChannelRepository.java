package unnamed;

import com.github.tvbox.osc.bean.IJKCode;
import com.github.tvbox.osc.bean.ParseBean;
import com.github.tvbox.osc.bean.SiteBean;

import com.github.catvod.utils.Cache;
import com.github.catvod.utils.Json;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The app's loaded configuration (sites, live channel groups...), one per app. */
public class ChannelRepository {
    /**
     * Created eagerly and never replaced, so every caller of get() shares these lists.
     */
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

    /** The config's "ads": the ad keywords that the m3u8 ad filter's type 1 (跟随订阅) removes. */
    public final List<String> adKeywords = new ArrayList<>();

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
            // Codes with a null name are skipped, so a null name never matches and falls through
            // to the first code.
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
        // Any failure surfaces to the caller: a missing class or method throws, and the parser's
        // own exceptions arrive wrapped in InvocationTargetException.
        Class<?> parser = Class.forName("com.github.catvod.parser.Json" + key);
        return (org.json.JSONObject) parser.getMethod("parse", java.util.LinkedHashMap.class, String.class).invoke(null, jxs, url);
    }

    /**
     * The mix parser (ParseBean type 3, TaskRunnable2 kind 7): asks the JSON parsers jxs (name to
     * address, config order) for url in turn and answers the first answer that has a "url" (with its
     * "header", "ua" and "parse"), its parser's name as "jxFrom"; null when none has one. key, siteUrl
     * and extraParams name the caller's video and site; the parsers here are asked by address alone.
     * Blocks: call off the main thread.
     */
    public org.json.JSONObject jsonExtMix(String key, String siteUrl, String url, java.util.LinkedHashMap<String, String> jxs, java.util.Map<String, String> extraParams) {
        for (java.util.Map.Entry<String, String> parser : jxs.entrySet()) {
            try {
                // url is appended to the parser's address as it is, with no separator and no
                // encoding.
                org.json.JSONObject answer = new org.json.JSONObject(MathHelper.fetchUrl(parser.getValue() + url, null));
                // A missing or empty "url" moves on to the next parser.
                if (answer.optString("url").isEmpty()) continue;
                return answer.put("jxFrom", parser.getKey());
            } catch (Exception e) {
                DebugLog.log(parser.getKey() + ": " + e.getMessage());
            }
        }
        return null;
    }

    /**
     * The crawler of a type 3 site. Crawlers run in a script engine (quickjs) or a site jar, neither
     * of which is here: there is none, and sniffing checks URLs itself.
     */
    public com.github.catvod.crawler.Spider getCSP(SiteBean site) {
        return null;
    }

    /** The address of the loaded config ("" before one is loaded). */
    private String url = "";
    private SiteBean homeSite;

    public String getUrl() {
        return url;
    }

    /**
     * Fetches the config at url through the app's client ("clan://" addresses as {@link
     * LiveSettings#proxiedUrl} reads them) and takes its "sites" and "parses". The home site is the
     * one saved as "home_site", else the first. An unreachable or malformed config throws and
     * leaves the loaded one as it was. Blocks: call off the main thread.
     */
    public synchronized void loadConfig(String url) throws IOException {
        // An empty url skips the fetch and fails the same way as an unreachable config.
        String text = url.isEmpty() ? null : MathHelper.fetchUrl(LiveSettings.proxiedUrl(url), null);
        if (text == null) throw new IOException("配置加载失败: " + url);
        JsonObject config;
        try {
            // Catches both malformed JSON and valid JSON whose top level is not an object.
            config = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new IOException("配置格式错误: " + url, e);
        }
        // Sites and parses are read into locals first, so a bad entry throws before the loaded
        // lists are touched.
        List<SiteBean> sites = new ArrayList<>();
        List<ParseBean> parses = new ArrayList<>();
        if (config.has("sites")) for (JsonElement site : config.getAsJsonArray("sites")) sites.add(Json.gson().fromJson(site, SiteBean.class));
        if (config.has("parses")) for (JsonElement parse : config.getAsJsonArray("parses")) parses.add(Json.gson().fromJson(parse, ParseBean.class));
        siteList.clear();
        siteList.addAll(sites);
        parseList.clear();
        parseList.addAll(parses);
        adKeywords.clear();
        if (config.has("ads")) for (JsonElement keyword : config.getAsJsonArray("ads")) adKeywords.add(keyword.getAsString());
        AdBlocker.load(config.has("rules") ? config.getAsJsonArray("rules") : new com.google.gson.JsonArray());
        this.url = url;
        // Looked up after siteList is replaced, so the saved key only counts if the new config has
        // that site. Otherwise the first site is used, and null when there are no sites.
        SiteBean saved = getSite(Cache.get("home_site", ""));
        homeSite = saved != null ? saved : sites.isEmpty() ? null : sites.get(0);
    }

    /** The site whose videos the home screen shows; null before a config with sites is loaded. */
    public SiteBean getHomeSite() {
        return homeSite;
    }

    /**
     * The key is saved so that the next loadConfig picks this site again. A null site throws here.
     */
    public void setHomeSite(SiteBean site) {
        homeSite = site;
        Cache.put("home_site", site.getKey());
    }

    /** The site of that key in the loaded config, or null. */
    public SiteBean getSite(String key) {
        for (SiteBean site : siteList) {
            if (site.getKey() != null && site.getKey().equals(key)) return site;
        }
        return null;
    }
}
