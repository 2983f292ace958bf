/*
 * Stand-in for a WebDAV server (the backup target and the WebDAV drive the app talks to; none can
 * be had here): serves one folder on a loopback port with HTTP basic auth. PROPFIND (depth 0, or 1
 * for a folder's children), MKCOL, PUT, GET and DELETE, enough for the app's Sardine client and its
 * WebDAV drive browser.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Base64;

public class WebDavServer {
    public final File root;
    private final String authorization;
    private final HttpServer server;

    /** Serves root at http://127.0.0.1:port/ (port 0: any free port) for user:password. */
    public WebDavServer(File root, int port, String user, String password) throws IOException {
        this.root = root;
        root.mkdirs();
        authorization = "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (InputStream body = exchange.getRequestBody()) {
            if (!authorization.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                exchange.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"webdav\"");
                send(exchange, 401, null);
                return;
            }
            String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), "UTF-8");
            File file = new File(root, path);
            if (path.contains("..")) {
                send(exchange, 403, null);
                return;
            }
            switch (exchange.getRequestMethod()) {
                case "PROPFIND":
                    if (!file.exists()) {
                        send(exchange, 404, null);
                        return;
                    }
                    // The request body is ignored: each answer gives only resourcetype and
                    // getcontentlength, whatever properties the client asked for.
                    StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><D:multistatus xmlns:D=\"DAV:\">");
                    entry(xml, file);
                    File[] children = file.listFiles();
                    // Without a Depth header only the resource itself is listed, though RFC 4918
                    // servers treat PROPFIND without Depth as infinity.
                    if (children != null && "1".equals(exchange.getRequestHeaders().getFirst("Depth"))) {
                        for (File child : children) entry(xml, child);
                    }
                    send(exchange, 207, xml.append("</D:multistatus>").toString().getBytes(StandardCharsets.UTF_8));
                    return;
                case "MKCOL":
                    send(exchange, file.exists() ? 405 : file.mkdir() ? 201 : 409, null);
                    return;
                case "PUT":
                    if (!file.getParentFile().isDirectory()) {
                        send(exchange, 409, null);
                        return;
                    }
                    Files.copy(body, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    send(exchange, 201, null);
                    return;
                case "GET":
                    send(exchange, file.isFile() ? 200 : 404, file.isFile() ? Files.readAllBytes(file.toPath()) : null);
                    return;
                case "DELETE":
                    send(exchange, file.exists() && delete(file) ? 204 : 404, null);
                    return;
                default:
                    send(exchange, 405, null);
            }
        }
    }

    private void entry(StringBuilder xml, File file) {
        String href = "/" + root.toPath().relativize(file.toPath()).toString().replace(File.separatorChar, '/');
        if (file.isDirectory() && !href.endsWith("/")) href += "/";
        xml.append("<D:response><D:href>").append(href.replace("&", "&amp;").replace("<", "&lt;"))
                .append("</D:href><D:propstat><D:prop><D:resourcetype>").append(file.isDirectory() ? "<D:collection/>" : "")
                .append("</D:resourcetype><D:getcontentlength>").append(file.isFile() ? file.length() : 0)
                .append("</D:getcontentlength></D:prop><D:status>HTTP/1.1 200 OK</D:status></D:propstat></D:response>");
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) delete(child);
        return file.delete();
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        if (body != null && body.length > 0) exchange.getResponseHeaders().add("Content-Type", code == 207 ? "text/xml; charset=utf-8" : "application/octet-stream");
        exchange.sendResponseHeaders(code, body == null || body.length == 0 ? -1 : body.length);
        if (body != null && body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}
