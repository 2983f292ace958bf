/*
 * Stand-in for the video sites a user's source config lists (servers that can't be had here): one
 * loopback server answering the JSON site API (the common CMS JSON interface) for each site of
 * sites.json beside this file, computed from that data: /config.json lists the sites;
 * /api/<site>?ac=class gives its categories and filters, ?ac=videolist&t=&pg= a category's page
 * (narrowed by filter parameters such as area=, year=), ?ac=detail&ids= the videos' play flags and
 * episodes, ?wd= the videos whose name holds the word. Posters (/pic/<id>.png) are made by code; a
 * video's first play flag has /media/<id>-1-<i>.mp4 episodes, its other flags /media/<id>-<flag>-<i>.m3u8
 * (the two-second clips of media/ beside the data file, the playlist's .ts segments by name; the
 * flag a video names as "ad" has /media/<id>-<flag>-<i>-ad.m3u8, the clips with an ad block; the flag
 * it names as "page" has web pages /page/<id>-<flag>-<i>.html, which the config's JSON parser /parse?url=
 * resolves, and the web parser's page /sniff?url= plays in a video element; /config.json?parse=web
 * lists that web parser first, ?parse=mix a mix parser (type 3) first, which asks the JSON parsers,
 * ?parse=mix1 that too with a JSON parser before the others whose /parse?sniff=1&url= answers the
 * /sniff page with "parse": 1), and a
 * /media/<name>.wav is a one-second tone made by code. It also stands in for a live TV source:
 * /live.txt (the plain list: "group,#genre#" lines, then "name,url" lines) and /live.m3u (#EXTM3U with
 * group-title) list the "lives" of sites.json, a group's password after "_" in its name, each
 * channel source a tone under /media/; /epg.xml is an XMLTV guide of them for today, one programme an
 * hour ("<channel> 第<hour>时").
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import fi.iki.elonen.NanoHTTPD;

public class SiteServer extends NanoHTTPD {
    /** Videos a category page holds. */
    public static final int PAGE_SIZE = 4;

    private final JsonArray sites;
    private final JsonArray lives;
    private final File mediaDir;

    /** Serves the sites of dataFile on the first free loopback port from port. */
    public static SiteServer start(File dataFile, int port) throws IOException {
        while (true) {
            try (ServerSocket probe = new ServerSocket(port, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
                break;
            } catch (IOException taken) {
                port++;
            }
        }
        SiteServer server = new SiteServer(dataFile, port);
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        return server;
    }

    private SiteServer(File dataFile, int port) throws IOException {
        super("127.0.0.1", port);
        mediaDir = new File(dataFile.getAbsoluteFile().getParentFile(), "media");
        sites = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonArray("sites");
        lives = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonArray("lives");
    }

    public String base() {
        return "http://127.0.0.1:" + getListeningPort();
    }

    public String configUrl() {
        return base() + "/config.json";
    }

    @Override
    public Response serve(IHTTPSession session) {
        String path = session.getUri();
        Map<String, String> query = session.getParms();
        try {
            if (path.equals("/config.json")) return json(config(query.getOrDefault("parse", "")));
            if (path.startsWith("/api/")) {
                JsonObject site = site(path.substring(5));
                if (site == null) return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "no such site");
                return json(api(site, query));
            }
            if (path.equals("/parse") && query.containsKey("sniff")) {
                JsonObject page = new JsonObject();
                page.addProperty("url", base() + "/sniff?url=" + query.getOrDefault("url", ""));
                page.addProperty("parse", 1);
                return json(page);
            }
            if (path.equals("/parse")) return json(parse(query.getOrDefault("url", "")));
            if (path.equals("/sniff")) {
                JsonObject found = parse(query.getOrDefault("url", ""));
                String body = found.has("url") ? "<video src=\"" + found.get("url").getAsString() + "\" autoplay></video>" : "<p>解析失败</p>";
                return newFixedLengthResponse(Response.Status.OK, "text/html; charset=utf-8", "<html><body>" + body + "</body></html>");
            }
            if (path.startsWith("/pic/")) return bytes("image/png", poster(path.substring(5)));
            if (path.startsWith("/media/")) return media(path.substring(7));
            if (path.equals("/epg.xml")) return newFixedLengthResponse(Response.Status.OK, "text/xml; charset=utf-8", epg());
            if (path.equals("/live.txt") || path.equals("/live.m3u")) {
                return newFixedLengthResponse(Response.Status.OK, "text/plain; charset=utf-8", lives(path.endsWith("m3u")));
            }
        } catch (IOException | RuntimeException e) {
            return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, String.valueOf(e));
        }
        return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "not found");
    }

    /** The config; parsers "web" puts the web (sniffing) parser before the JSON one, so that it is the one in use, "mix"/"mix1" the mix parser (see above). */
    private JsonObject config(String parsers) {
        JsonArray list = new JsonArray();
        for (JsonElement element : sites) {
            JsonObject site = element.getAsJsonObject();
            JsonObject entry = new JsonObject();
            entry.addProperty("key", site.get("key").getAsString());
            entry.addProperty("name", site.get("name").getAsString());
            entry.addProperty("type", 1);
            entry.addProperty("api", base() + "/api/" + site.get("key").getAsString());
            entry.addProperty("searchable", 1);
            if (site.has("style")) entry.add("style", site.get("style"));
            list.add(entry);
        }
        JsonObject config = new JsonObject();
        config.add("sites", list);
        JsonArray ads = new JsonArray();
        ads.add("1.5");
        config.add("ads", ads);
        JsonArray parses = new JsonArray();
        JsonObject parser = new JsonObject();
        parser.addProperty("name", "JSON解析");
        parser.addProperty("type", 1);
        parser.addProperty("url", base() + "/parse?url=");
        parses.add(parser);
        JsonObject web = new JsonObject();
        web.addProperty("name", "网页嗅探");
        web.addProperty("type", 0);
        web.addProperty("url", base() + "/sniff?url=");
        parses.add(web);
        if (parsers.equals("web")) parses.add(parses.remove(0));
        if (parsers.startsWith("mix")) {
            JsonObject mix = new JsonObject();
            mix.addProperty("name", "聚合解析");
            mix.addProperty("type", 3);
            parses.set(0, mix);
            parses.set(1, parser);
            if (parsers.equals("mix1")) {
                JsonObject sniffing = new JsonObject();
                sniffing.addProperty("name", "转发解析");
                sniffing.addProperty("type", 1);
                sniffing.addProperty("url", base() + "/parse?sniff=1&url=");
                parses.set(1, sniffing);
            }
        }
        config.add("parses", parses);
        return config;
    }

    /** The live channel list, as an #EXTM3U playlist when m3u, else as the plain text list. */
    private String lives(boolean m3u) {
        StringBuilder out = new StringBuilder(m3u ? "#EXTM3U\n" : "");
        int number = 0;
        for (JsonElement element : lives) {
            JsonObject group = element.getAsJsonObject();
            String name = group.get("group").getAsString() + (group.has("password") ? "_" + group.get("password").getAsString() : "");
            if (!m3u) out.append(name).append(",#genre#\n");
            for (JsonElement item : group.getAsJsonArray("channels")) {
                JsonObject channel = item.getAsJsonObject();
                number++;
                for (int i = 1; i <= channel.get("sources").getAsInt(); i++) {
                    String url = base() + "/media/live" + number + "-" + i + ".wav";
                    String title = channel.get("name").getAsString();
                    out.append(m3u ? "#EXTINF:-1 group-title=\"" + name + "\"," + title + "\n" + url : title + "," + url).append('\n');
                }
            }
        }
        return out.toString();
    }

    /** XMLTV: each channel of the live list, a programme for each hour of today (local time). */
    private String epg() {
        String day = new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date());
        StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<tv>\n");
        for (JsonElement element : lives) {
            for (JsonElement item : element.getAsJsonObject().getAsJsonArray("channels")) {
                String name = item.getAsJsonObject().get("name").getAsString();
                for (int hour = 0; hour < 24; hour++) {
                    out.append(String.format("<programme start=\"%s%02d0000\" stop=\"%s%02d5959\" channel=\"%s\"><title>%s 第%d时</title></programme>\n",
                            day, hour, day, hour, name, name, hour));
                }
            }
        }
        return out.append("</tv>\n").toString();
    }

    private JsonObject site(String key) {
        for (JsonElement element : sites) {
            if (element.getAsJsonObject().get("key").getAsString().equals(key)) return element.getAsJsonObject();
        }
        return null;
    }

    private JsonObject api(JsonObject site, Map<String, String> query) {
        String ac = query.getOrDefault("ac", "");
        // Answers carry no code or msg field, unlike a CMS site's JSON API, which sends both with
        // every list.
        JsonObject answer = new JsonObject();
        List<JsonObject> found = new ArrayList<>();
        if (ac.equals("class")) {
            JsonArray classes = new JsonArray();
            JsonObject filters = new JsonObject();
            for (JsonElement element : site.getAsJsonArray("types")) {
                JsonObject type = element.getAsJsonObject().deepCopy();
                if (type.has("filters")) filters.add(type.get("type_id").getAsString(), type.remove("filters"));
                classes.add(type);
            }
            answer.add("class", classes);
            answer.add("filters", filters);
            return answer;
        }
        String ids = query.get("ids");
        String word = query.get("wd");
        for (JsonElement element : site.getAsJsonArray("videos")) {
            JsonObject video = element.getAsJsonObject();
            boolean match;
            if (ac.equals("detail") && ids != null) {
                match = ("," + ids + ",").contains("," + video.get("id").getAsString() + ",");
            } else if (word != null) {
                match = video.get("name").getAsString().contains(word);
            } else {
                match = video.get("type").getAsString().equals(query.get("t"));
                for (String key : new String[]{"area", "year"}) {
                    String value = query.get(key);
                    if (value != null && !value.isEmpty() && !value.equals(video.get(key).getAsString())) match = false;
                }
            }
            if (match) found.add(video);
        }
        // Only videolist answers are cut into pages. Search and detail answers hold every match
        // and report page 1 of 1, whereas a CMS site pages search results too.
        int page = 1;
        int pageCount = 1;
        if (ac.equals("videolist")) {
            page = Math.max(1, Integer.parseInt(query.getOrDefault("pg", "1")));
            pageCount = Math.max(1, (found.size() + PAGE_SIZE - 1) / PAGE_SIZE);
            found = found.subList(Math.min(found.size(), (page - 1) * PAGE_SIZE), Math.min(found.size(), page * PAGE_SIZE));
        }
        JsonArray list = new JsonArray();
        for (JsonObject video : found) list.add(vod(video, ac.equals("detail")));
        answer.addProperty("page", page);
        answer.addProperty("pagecount", pageCount);
        // Total counts only the videos in this answer, at most PAGE_SIZE for a videolist page. A
        // CMS site gives the count of all matches here, so only pagecount tells how many pages
        // follow. For example, 9 matches give total 4 on page 1 but pagecount 3.
        answer.addProperty("total", list.size());
        answer.add("list", list);
        return answer;
    }

    private JsonObject vod(JsonObject video, boolean detail) {
        String id = video.get("id").getAsString();
        JsonObject vod = new JsonObject();
        vod.addProperty("vod_id", id);
        vod.addProperty("vod_name", video.get("name").getAsString());
        vod.addProperty("vod_pic", base() + "/pic/" + id + ".png");
        vod.addProperty("vod_year", video.get("year").getAsString());
        vod.addProperty("vod_area", video.get("area").getAsString());
        if (!detail) return vod;
        vod.addProperty("vod_content", video.get("content").getAsString());
        List<String> flags = new ArrayList<>();
        List<String> urls = new ArrayList<>();
        for (Map.Entry<String, JsonElement> flag : video.getAsJsonObject("play").entrySet()) {
            flags.add(flag.getKey());
            List<String> episodes = new ArrayList<>();
            for (int i = 1; i <= flag.getValue().getAsInt(); i++) {
                boolean ad = video.has("ad") && video.get("ad").getAsString().equals(flag.getKey());
                boolean page = video.has("page") && video.get("page").getAsString().equals(flag.getKey());
                episodes.add("第" + i + "集$" + base() + (page ? "/page/" : "/media/") + id + "-" + flags.size() + "-" + i
                        + (page ? ".html" : flags.size() == 1 ? ".mp4" : ad ? "-ad.m3u8" : ".m3u8"));
            }
            urls.add(String.join("#", episodes));
        }
        vod.addProperty("vod_play_from", String.join("$$$", flags));
        vod.addProperty("vod_play_url", String.join("$$$", urls));
        return vod;
    }

    /**
     * The JSON parser: a page address /page/<id>-<flag>-<n>.html of a video gives {"url": ...} of the
     * video's episode n of its first flag; a page of no such video or episode gives no url.
     */
    private JsonObject parse(String url) {
        JsonObject answer = new JsonObject();
        java.util.regex.Matcher page = java.util.regex.Pattern.compile("/page/(\\w+)-\\d+-(\\d+)\\.html$").matcher(url);
        JsonObject video = null;
        if (page.find()) {
            for (JsonElement element : sites) {
                for (JsonElement item : element.getAsJsonObject().getAsJsonArray("videos")) {
                    if (item.getAsJsonObject().get("id").getAsString().equals(page.group(1))) video = item.getAsJsonObject();
                }
            }
        }
        if (video == null || Integer.parseInt(page.group(2)) > video.getAsJsonObject("play").entrySet().iterator().next().getValue().getAsInt()) {
            answer.addProperty("msg", "解析失败");
            return answer;
        }
        answer.addProperty("url", base() + "/media/" + page.group(1) + "-1-" + page.group(2) + ".mp4");
        return answer;
    }

    /** An episode or live source: *.mp4 and *.m3u8 the clips of media/, clip<n>.ts a segment, *.wav a tone. */
    private Response media(String name) throws IOException {
        if (name.endsWith(".wav")) return bytes("audio/wav", tone());
        // a video with its own file (media/<id>.mp4, e.g. 102.mp4 with two audio tracks) plays it
        File own = new File(mediaDir, name.replaceAll("-.*", "") + ".mp4");
        if (name.endsWith(".mp4")) return bytes("video/mp4", Files.readAllBytes((own.isFile() ? own : new File(mediaDir, "clip.mp4")).toPath()));
        if (name.endsWith("-ad.m3u8")) return bytes("application/vnd.apple.mpegurl", adPlaylist().getBytes(StandardCharsets.UTF_8));
        if (name.matches("(seg|ad)\\d{4}\\.ts")) {
            return bytes("video/mp2t", Files.readAllBytes(new File(mediaDir, "clip" + (name.startsWith("ad") ? 0 : Integer.parseInt(name.substring(3, 7)) % 3) + ".ts").toPath()));
        }
        if (name.endsWith(".m3u8")) return bytes("application/vnd.apple.mpegurl", Files.readAllBytes(new File(mediaDir, "clip.m3u8").toPath()));
        if (name.matches("clip\\d+\\.ts") && new File(mediaDir, name).isFile()) return bytes("video/mp2t", Files.readAllBytes(new File(mediaDir, name).toPath()));
        return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "not found");
    }

    /**
     * The clips' playlist with an ad block: the content segments by absolute URL, and between them a
     * discontinuity block of three short segments from another host (localhost) and path
     * (ad0100.ts...); seg<nnnn>.ts are the clips in turn.
     */
    private String adPlaylist() {
        String media = base() + "/media/";
        String ads = "http://localhost:" + getListeningPort() + "/media/";
        return "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:1\n#EXT-X-MEDIA-SEQUENCE:0\n"
                + "#EXTINF:1.021678,\n" + media + "seg0000.ts\n#EXTINF:1.021678,\n" + media + "seg0001.ts\n"
                + "#EXT-X-DISCONTINUITY\n#EXTINF:0.5,\n" + ads + "ad0100.ts\n#EXTINF:0.5,\n" + ads + "ad0101.ts\n#EXTINF:0.5,\n" + ads + "ad0102.ts\n"
                + "#EXT-X-DISCONTINUITY\n#EXTINF:0.046444,\n" + media + "seg0002.ts\n#EXT-X-ENDLIST\n";
    }

    private static Response json(JsonObject json) {
        return newFixedLengthResponse(Response.Status.OK, "application/json; charset=utf-8", json.toString());
    }

    private static Response bytes(String mime, byte[] data) {
        // The whole body goes out on every request because a Range header is ignored. Video hosts
        // answer a player's range requests with 206, so seeking here always restarts the download
        // from the first byte.
        return newFixedLengthResponse(Response.Status.OK, mime, new ByteArrayInputStream(data), data.length);
    }

    /** A 120x160 poster of one colour, picked by the video's id. */
    private static byte[] poster(String name) throws IOException {
        BufferedImage image = new BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics graphics = image.getGraphics();
        graphics.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.6f, 0.8f));
        graphics.fillRect(0, 0, 120, 160);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** One second of a 440 Hz tone, 8 kHz mono 16-bit PCM in a WAV file. */
    private static byte[] tone() {
        int rate = 8000;
        ByteBuffer wav = ByteBuffer.allocate(44 + rate * 2).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + rate * 2).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        wav.putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        wav.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(rate * 2);
        for (int i = 0; i < rate; i++) wav.putShort((short) (Math.sin(2 * Math.PI * 440 * i / rate) * 8000));
        return wav.array();
    }
}
