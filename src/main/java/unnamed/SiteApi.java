package unnamed;

import com.github.tvbox.osc.bean.MovieSort;
import com.github.tvbox.osc.bean.SiteBean;
import com.github.tvbox.osc.bean.VodInfo;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

/**
 * The requests to a site of the JSON site API (the common CMS JSON interface): its categories with
 * their filters ({@code ac=class}), a category's videos page by page ({@code ac=videolist}) and the
 * videos a word finds ({@code wd=}).
 * Each blocks, and throws when the site can't be reached or answers what isn't that JSON.
 */
public final class SiteApi {

    /** One page of a category's videos and the number of pages the category has. */
    public static final class Page {
        public final List<VodInfo> list = new ArrayList<>();
        public int page;
        public int pageCount;
    }

    public static MovieSort categories(SiteBean site) throws IOException {
        JsonObject json = get(HttpUrl.get(site.getUrl()).newBuilder().addQueryParameter("ac", "class"));
        MovieSort sort = new MovieSort();
        JsonObject filters = json.has("filters") ? json.getAsJsonObject("filters") : new JsonObject();
        for (JsonElement element : array(json, "class")) {
            JsonObject type = element.getAsJsonObject();
            MovieSort.SortData data = new MovieSort.SortData(text(type, "type_id"), text(type, "type_name"));
            data.flag = text(type, "type_flag");
            for (JsonElement f : array(filters, data.id)) {
                MovieSort.SortFilter filter = new MovieSort.SortFilter();
                filter.key = text(f.getAsJsonObject(), "key");
                filter.name = text(f.getAsJsonObject(), "name");
                for (JsonElement v : array(f.getAsJsonObject(), "value")) {
                    filter.values.put(text(v.getAsJsonObject(), "n"), text(v.getAsJsonObject(), "v"));
                }
                data.filters.add(filter);
            }
            sort.sortList.add(data);
        }
        return sort;
    }

    /** Page page of the category's videos, narrowed by its chosen filters. */
    public static Page list(SiteBean site, MovieSort.SortData sort, int page) throws IOException {
        HttpUrl.Builder url = HttpUrl.get(site.getUrl()).newBuilder().addQueryParameter("ac", "videolist")
                .addQueryParameter("t", sort.id).addQueryParameter("pg", String.valueOf(page));
        for (Map.Entry<String, String> filter : sort.filterSelect.entrySet()) {
            url.addQueryParameter(filter.getKey(), filter.getValue());
        }
        JsonObject json = get(url);
        Page result = new Page();
        result.page = json.has("page") ? json.get("page").getAsInt() : page;
        result.pageCount = json.has("pagecount") ? json.get("pagecount").getAsInt() : page;
        for (JsonElement element : array(json, "list")) {
            result.list.add(vod(site, element.getAsJsonObject()));
        }
        return result;
    }

    /** The site's videos whose names hold word. */
    public static List<VodInfo> search(SiteBean site, String word) throws IOException {
        List<VodInfo> found = new ArrayList<>();
        for (JsonElement element : array(get(HttpUrl.get(site.getUrl()).newBuilder().addQueryParameter("wd", word)), "list")) {
            found.add(vod(site, element.getAsJsonObject()));
        }
        return found;
    }

    static VodInfo vod(SiteBean site, JsonObject item) {
        VodInfo vod = new VodInfo();
        vod.id = text(item, "vod_id");
        vod.name = text(item, "vod_name");
        vod.pic = text(item, "vod_pic");
        vod.sourceKey = site.getKey();
        return vod;
    }

    static JsonObject get(HttpUrl.Builder url) throws IOException {
        String text = MathHelper.fetchUrl(url.build().toString(), null);
        if (text == null) throw new IOException("站点无响应");
        try {
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new IOException("站点数据格式错误", e);
        }
    }

    static JsonArray array(JsonObject json, String key) {
        return json.has(key) && json.get(key).isJsonArray() ? json.getAsJsonArray(key) : new JsonArray();
    }

    static String text(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : "";
    }
}
