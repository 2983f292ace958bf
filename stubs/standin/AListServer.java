/*
 * Stand-in for an AList file server (none can be had here): serves one folder on a loopback port
 * through the calls the app's AList drive makes, POST /api/fs/list and POST /api/fs/get (JSON
 * {path, password}), and the files themselves under /d/<path>. At start it writes a small media
 * file, tone.wav (one second of a 440 Hz tone), into the folder.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class AListServer {
    public final File root;
    private final HttpServer server;

    /** Serves root at http://127.0.0.1:port (port 0: any free port). */
    public AListServer(File root, int port) throws IOException {
        this.root = root;
        root.mkdirs();
        Files.write(new File(root, "tone.wav").toPath(), tone());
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
        try (InputStream in = exchange.getRequestBody()) {
            String uri = exchange.getRequestURI().getRawPath();
            if (uri.startsWith("/d/")) {
                File file = file(URLDecoder.decode(uri.substring(2), "UTF-8"));
                // The whole file is sent on every request and a Range header is ignored, unlike
                // AList, which answers range requests for downloads.
                send(exchange, file != null && file.isFile() ? 200 : 404, file != null && file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0], "application/octet-stream");
                return;
            }
            JsonObject request = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            // The request's password is never read, so every folder opens. AList itself refuses a
            // folder that has a password unless the request gives the right one.
            String path = request.get("path").getAsString();
            File file = file(path);
            JsonObject answer = new JsonObject();
            JsonObject data = new JsonObject();
            if (file == null || !file.exists()) {
                answer.addProperty("code", 500);
                answer.addProperty("message", "object not found");
            } else if (uri.equals("/api/fs/list")) {
                JsonArray content = new JsonArray();
                File[] children = file.listFiles();
                if (children != null) {
                    for (File child : children) content.add(item(child));
                }
                data.add("content", content);
                data.addProperty("total", content.size());
            } else if (uri.equals("/api/fs/get")) {
                data = item(file);
                data.addProperty("raw_url", getUrl() + "/d" + (path.startsWith("/") ? path : "/" + path));
            } else {
                answer.addProperty("code", 404);
            }
            if (!answer.has("code")) {
                answer.addProperty("code", 200);
                answer.addProperty("message", "success");
                answer.add("data", data);
            }
            send(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }
    }

    private File file(String path) {
        return path.contains("..") ? null : new File(root, path);
    }

    private static JsonObject item(File file) {
        JsonObject item = new JsonObject();
        item.addProperty("name", file.getName());
        item.addProperty("is_dir", file.isDirectory());
        item.addProperty("size", file.isFile() ? file.length() : 0);
        return item;
    }

    private static void send(HttpExchange exchange, int code, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /** A mono 16-bit 8 kHz WAV file of one second of a 440 Hz tone. */
    private static byte[] tone() {
        int rate = 8000;
        ByteBuffer wav = ByteBuffer.allocate(44 + rate * 2).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + rate * 2).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(rate * 2);
        for (int i = 0; i < rate; i++) wav.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / rate)));
        return wav.array();
    }
}
