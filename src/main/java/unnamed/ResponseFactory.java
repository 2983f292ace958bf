package unnamed;

import android.content.Context;
import android.util.Base64;

import com.github.catvod.net.OkHttp;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;
import okhttp3.Request;

/**
 * The app's local web server (NanoHTTPD does the socket work). A request goes to the first of
 * {@link #routes} (static pages), then of {@link #handlers} (actions), that can handle it; a handler
 * gets the request's form fields.
 */
public class ResponseFactory extends NanoHTTPD {
    /** The port the next server is built on; WebTask raises it while a port is taken. */
    public static int port = 9978;

    /**
     * Set only after super.start() returns, so a start that throws leaves it false.
     */
    public boolean running;
    public List<RouteHandler> routes;
    public List<RouteHandler> handlers;
    public Context context;
    public FloatAnimator runner;

    public ResponseFactory(int port) {
        super(port);
    }

    /**
     * Fixed length: the whole text is encoded up front and Content-Length is sent.
     */
    public static Response createResponse(Response.IStatus status, String mime, String text) {
        return newFixedLengthResponse(status, mime, text);
    }

    @Override
    public void start() throws IOException {
        super.start();
        running = true;
    }

    /** Stops the server. */
    public void cancelTask() {
        stop();
        running = false;
    }

    /** The address a browser on the same network opens: the first non-loopback IPv4 address. */
    public String getServerUrl() {
        return "http://" + localAddress() + ":" + getListeningPort();
    }

    /**
     * Interface order decides the result; with several networks, the first IPv4 address found
     * wins.
     */
    private static String localAddress() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    // IPv6 addresses are skipped so the URL needs no brackets around the host.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // Used when no interface qualifies or enumeration fails; that address only works from the
        // device itself.
        return "127.0.0.1";
    }

    @Override
    public Response serve(IHTTPSession session) {
        String uri = session.getUri();
        // routes and handlers must be set before requests arrive; a null list throws here.
        for (RouteHandler route : routes) {
            if (route.canHandle(session, uri)) {
                // Static routes get an empty field map; the body is never parsed for them.
                return route.serve(uri, new HashMap<>());
            }
        }
        for (RouteHandler handler : handlers) {
            if (handler.canHandle(session, uri)) {
                // parseBody has to run before getParms, or POST form fields are missing from the
                // parameters.
                try {
                    // Reads the body; form fields land in the session's parameters.
                    session.parseBody(new HashMap<>());
                } catch (IOException | ResponseException e) {
                    // A body that can't be read answers 500 with the exception's message.
                    return createResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, e.getMessage());
                }
                // Copied into a new HashMap, so the handler gets a map of its own.
                return handler.serve(uri, new HashMap<>(session.getParms()));
            }
        }
        // Checked only after every route and handler declined, so a handler claiming these paths
        // takes them over.
        if (uri.equals("/proxy")) {
            return proxy(session.getParms());
        }
        if (uri.equals("/m3u8/proxy.m3u8")) {
            return m3u8Proxy(session.getParms(), session.getHeaders());
        }
        return createResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Error 404, file not found.");
    }

    /**
     * The /proxy route. do=live: fetches the live channel list whose URL ext holds (URL-safe Base64)
     * through the shared client and answers it as text.
     */
    public static Response proxy(Map<String, String> params) {
        // Only do=live is served; a missing or other do value gets a 404.
        if ("live".equals(params.get("do"))) {
            try {
                // A missing ext makes decode throw; the catch below turns it into a 500.
                String url = new String(Base64.decode(params.get("ext"), Base64.URL_SAFE | Base64.NO_WRAP), StandardCharsets.UTF_8);
                // try-with-resources closes the response on every path, including the early
                // returns.
                try (okhttp3.Response response = OkHttp.client().newCall(new Request.Builder().url(url).build()).execute()) {
                    if (response.isSuccessful()) {
                        return createResponse(Response.Status.OK, "text/plain; charset=utf-8", response.body().string());
                    }
                    // A non-2xx upstream answer becomes a 400 carrying its code, e.g. "live source
                    // answered 404".
                    return createResponse(Response.Status.BAD_REQUEST, MIME_PLAINTEXT, "live source answered " + response.code());
                }
            } catch (Exception e) {
                // String.valueOf(e) gives the exception class name followed by its message.
                return createResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, String.valueOf(e));
            }
        }
        return createResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Error 404, file not found.");
    }

    /**
     * The /m3u8/proxy.m3u8 route (the URL M3u8AdFilter and PlayFragment build): fetches the playlist
     * url, sending on the request's headers named in headerKeys ("[a, b]"). A master playlist comes
     * back with its variants through this route again; a media playlist with its URIs made absolute
     * and filtered by adType: 0 none, 1 the config's ad keywords (M3u8AdFilter.removeAdSegments),
     * 2 the general filter (filterPlaylist), 3 both.
     */
    public static Response m3u8Proxy(Map<String, String> params, Map<String, String> requestHeaders) {
        String url = params.get("url");
        int adType;
        try {
            // parseInt throws on null or non-numeric text, so a missing adType falls back to the
            // default.
            adType = Integer.parseInt(params.get("adType"));
        } catch (Exception e) {
            adType = Assertions.getDefaultAdType();
        }
        java.util.List<String> keys = new java.util.ArrayList<>();
        String headerKeys = params.get("headerKeys");
        if (headerKeys != null) {
            // e.g. "[Referer, User-Agent]" gives Referer and User-Agent; blank pieces are dropped,
            // so "[]" gives no keys.
            for (String key : headerKeys.replace("[", "").replace("]", "").split(",")) {
                if (!key.trim().isEmpty()) keys.add(key.trim());
            }
        }
        try {
            // A null or malformed url makes the builder throw, which is answered as 500.
            Request.Builder request = new Request.Builder().url(url);
            // Only the request headers named in keys are forwarded, matched ignoring case.
            for (Map.Entry<String, String> header : M3u8AdFilter.filterHeadersIgnoreCase(keys, requestHeaders).entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
            String text;
            try (okhttp3.Response response = OkHttp.client().newCall(request.build()).execute()) {
                if (!response.isSuccessful()) {
                    return createResponse(Response.Status.BAD_REQUEST, MIME_PLAINTEXT, "playlist answered " + response.code());
                }
                text = response.body().string();
            }
            // Non-null means a master playlist; it is sent as returned, and adType travels with
            // the variant links.
            String master = M3u8AdFilter.rewriteMasterPlaylist(url, keys, adType, text);
            if (master != null) {
                return createResponse(Response.Status.OK, "application/vnd.apple.mpegurl", master);
            }
            StringBuilder absolute = new StringBuilder();
            // CRLF is normalized first; every output line ends with a single '\n'.
            for (String line : text.replace("\r\n", "\n").split("\n")) {
                // Non-empty, non-tag lines are segment URIs, trimmed and made absolute against the
                // playlist url.
                if (!line.isEmpty() && !line.startsWith("#")) {
                    line = LiveSourceConfig.resolveUrl(url, line.trim());
                } else if (line.contains("URI=\"")) {
                    java.util.regex.Matcher uri = M3u8AdFilter.URI_PATTERN.matcher(line);
                    if (uri.find()) line = line.replace(uri.group(1), LiveSourceConfig.resolveUrl(url, uri.group(1)));
                }
                absolute.append(line).append('\n');
            }
            text = absolute.toString();
            // URIs are absolute before filtering, so the filters see full URLs; with adType 3 the
            // general filter runs before the keyword pass.
            if (adType == 2 || adType == 3) {
                text = M3u8AdFilter.filterPlaylist(text);
            }
            if (adType == 1 || adType == 3) {
                text = M3u8AdFilter.removeAdSegments(text, ChannelRepository.get().adKeywords);
            }
            return createResponse(Response.Status.OK, "application/vnd.apple.mpegurl", text);
        } catch (Exception e) {
            // Any other failure, network or parsing, answers 500 with the exception text.
            return createResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, String.valueOf(e));
        }
    }
}
