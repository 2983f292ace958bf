/*
 * Stand-in for an online subtitle search site (its address is not in the app; the app's setting
 * "subtitle_search_url" points at this server): one loopback server computed from subtitles.json
 * beside this file (titles, their episode count, the lines of their subtitles).
 * /search?q=<keyword>&page=<n> lists, five to a page, the results of the titles whose name holds the
 * keyword, per episode k a zip "<name> 第k集 字幕包" then a plain SRT "<name> 第k集.srt", as JSON
 * {page, pages, list: [{name, url, zip}]}; /file/<name>/<k>.srt and .ass are an episode's subtitle (line i
 * of the title from i s to i s + 900 ms, "(第k集)" after it); /zip/<name>/<k>.zip is a zip of both, and
 * /zip/<name>/<k>.zip/<entry> one entry of it.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class SubtitleServer {
    private final JsonArray titles;
    private final HttpServer server;

    /** Serves the titles of dataFile at http://127.0.0.1:port (port 0: any free port). */
    public SubtitleServer(File dataFile, int port) throws IOException {
        titles = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("titles");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), "UTF-8");
        String[] parts = path.split("/");
        byte[] body = null;
        String type = "text/plain; charset=utf-8";
        if (path.equals("/search")) {
            body = search(query(exchange, "q"), Integer.parseInt(query(exchange, "page").isEmpty() ? "1" : query(exchange, "page"))).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        } else if (parts.length == 4 && parts[1].equals("file") && title(parts[2]) != null) {
            body = subtitle(title(parts[2]), parts[3]);
        } else if (parts.length >= 4 && parts[1].equals("zip") && title(parts[2]) != null && parts[3].endsWith(".zip")) {
            JsonObject title = title(parts[2]);
            String episode = parts[3].substring(0, parts[3].length() - 4);
            if (parts.length == 5) {
                String ext = parts[4].substring(Math.max(parts[4].lastIndexOf('.'), 0));
                if (parts[4].equals(entryName(title, episode, ext))) body = subtitle(title, episode + ext);
            } else if (subtitle(title, episode + ".srt") != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (ZipOutputStream zip = new ZipOutputStream(out)) {
                    for (String ext : new String[]{".srt", ".ass"}) {
                        zip.putNextEntry(new ZipEntry(entryName(title, episode, ext)));
                        zip.write(subtitle(title, episode + ext));
                        zip.closeEntry();
                    }
                }
                body = out.toByteArray();
                type = "application/zip";
            }
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) out.write(body);
        }
    }

    private static String query(HttpExchange exchange, String name) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) for (String pair : query.split("&")) {
            if (pair.startsWith(name + "=")) return URLDecoder.decode(pair.substring(name.length() + 1), "UTF-8");
        }
        return "";
    }

    private JsonObject title(String name) {
        for (JsonElement t : titles) if (t.getAsJsonObject().get("name").getAsString().equals(name)) return t.getAsJsonObject();
        return null;
    }

    private static String entryName(JsonObject title, String episode, String ext) {
        return title.get("name").getAsString() + ".E" + episode + ext;
    }

    /** The page (from 1) of the results for keyword, five a page. */
    private String search(String keyword, int page) throws IOException {
        JsonArray all = new JsonArray();
        for (JsonElement t : titles) {
            String name = t.getAsJsonObject().get("name").getAsString();
            if (keyword.isEmpty() || !name.contains(keyword)) continue;
            String encoded = "/" + URLEncoder.encode(name, "UTF-8").replace("+", "%20") + "/";
            for (int k = 1; k <= t.getAsJsonObject().get("episodes").getAsInt(); k++) {
                all.add(result(name + " 第" + k + "集 字幕包", getUrl() + "/zip" + encoded + k + ".zip", true));
                all.add(result(name + " 第" + k + "集.srt", getUrl() + "/file" + encoded + k + ".srt", false));
            }
        }
        JsonObject answer = new JsonObject();
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * 5; i >= 0 && i < Math.min(all.size(), page * 5); i++) list.add(all.get(i));
        answer.addProperty("page", page);
        answer.addProperty("pages", (all.size() + 4) / 5);
        answer.add("list", list);
        return answer.toString();
    }

    private static JsonObject result(String name, String url, boolean zip) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("url", url);
        o.addProperty("zip", zip);
        return o;
    }

    /** Episode file "<k>.srt" or "<k>.ass" of title, null when it has no such episode. */
    private static byte[] subtitle(JsonObject title, String file) {
        int dot = file.lastIndexOf('.');
        int k;
        try {
            k = Integer.parseInt(file.substring(0, Math.max(dot, 0)));
        } catch (NumberFormatException e) {
            return null;
        }
        String ext = file.substring(dot + 1);
        if (k < 1 || k > title.get("episodes").getAsInt() || !(ext.equals("srt") || ext.equals("ass"))) return null;
        JsonArray lines = title.getAsJsonArray("lines");
        StringBuilder s = new StringBuilder();
        if (ext.equals("ass")) s.append("[Script Info]\nScriptType: v4.00+\n\n[V4+ Styles]\n"
                + "Format: Name, Fontname, Fontsize, PrimaryColour, SecondaryColour, OutlineColour, BackColour, Bold, Italic, Underline, StrikeOut, ScaleX, ScaleY, Spacing, Angle, BorderStyle, Outline, Shadow, Alignment, MarginL, MarginR, MarginV, Encoding\n"
                + "Style: Default,Arial,20,&H00FFFFFF,&H000000FF,&H00000000,&H00000000,0,0,0,0,100,100,0,0,1,2,0,2,10,10,10,1\n\n[Events]\nFormat: Layer, Start, End, Style, Name, MarginL, MarginR, MarginV, Effect, Text\n");
        for (int i = 0; i < lines.size(); i++) {
            long start = i * 1000L, end = start + 900;
            String text = lines.get(i).getAsString() + " (第" + k + "集)";
            if (ext.equals("srt")) s.append(i + 1).append('\n').append(time(start, ',', 3)).append(" --> ").append(time(end, ',', 3)).append('\n').append(text).append("\n\n");
            else s.append("Dialogue: 0,").append(time(start, '.', 2)).append(',').append(time(end, '.', 2)).append(",Default,,0,0,0,,").append(text).append('\n');
        }
        return s.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String time(long ms, char sep, int digits) {
        String t = String.format("%02d:%02d:%02d%c%03d", ms / 3600000, ms / 60000 % 60, ms / 1000 % 60, sep, ms % 1000);
        return digits == 3 ? t : t.substring(0, t.length() - 1).substring(1);
    }
}
