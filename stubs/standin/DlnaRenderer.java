/*
 * Stand-in for a DLNA media renderer (a TV that can be cast to; none can be had here): a device on a
 * loopback port that the stand-in control point finds (GET /description.xml, see
 * org.fourthline.cling.controlpoint.ControlPointImpl). Its AVTransport service takes
 * SetAVTransportURI and Stop as SOAP requests (POST /AVTransport/control) and keeps the URI it was
 * sent; it plays nothing. GET /status answers the URI and the actions received, one a line. A
 * renderer made without AVTransport offers only RenderingControl.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DlnaRenderer {
    public final String name;
    private final boolean avTransport;
    private final HttpServer server;
    /** The URI last set through SetAVTransportURI, or null. */
    public volatile String uri;
    /** Each AVTransport action received, as "Stop" or "SetAVTransportURI <uri>". */
    public final List<String> actions = new CopyOnWriteArrayList<>();

    public DlnaRenderer(String name, int port, boolean avTransport) throws IOException {
        this.name = name;
        this.avTransport = avTransport;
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
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String path = exchange.getRequestURI().getPath();
        // The description is only served over HTTP. A real renderer also announces itself by SSDP
        // multicast, which this one never sends.
        if (path.equals("/description.xml")) {
            send(exchange, 200, description());
        } else if (path.equals("/status")) {
            send(exchange, 200, uri + "\n" + String.join("\n", actions) + "\n");
        } else if (path.equals("/AVTransport/control") && avTransport) {
            String soapAction = String.valueOf(exchange.getRequestHeaders().getFirst("SOAPACTION"));
            String action = soapAction.replaceAll(".*#|\"", "");
            if (action.equals("SetAVTransportURI")) {
                Matcher matcher = Pattern.compile("<CurrentURI>(.*?)</CurrentURI>", Pattern.DOTALL).matcher(body);
                if (!matcher.find()) {
                    send(exchange, 500, fault(402, "Invalid Args"));
                    return;
                }
                // Only these three entities are decoded. A real renderer's XML parser also decodes
                // &quot;, &apos; and numeric character references.
                uri = matcher.group(1).replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
                actions.add(action + " " + uri);
            } else if (action.equals("Stop")) {
                actions.add(action);
            } else {
                // Play and every other action answer 401 here. A real AVTransport service must
                // also support Play, along with the other actions it is required to have.
                send(exchange, 500, fault(401, "Invalid Action"));
                return;
            }
            send(exchange, 200, "<?xml version=\"1.0\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body><u:"
                    + action + "Response xmlns:u=\"urn:schemas-upnp-org:service:AVTransport:1\"/></s:Body></s:Envelope>");
        } else {
            send(exchange, 404, "");
        }
    }

    private String description() {
        String transport = "<service><serviceType>urn:schemas-upnp-org:service:AVTransport:1</serviceType>"
                + "<controlURL>/AVTransport/control</controlURL><actionList><action><name>SetAVTransportURI</name></action>"
                + "<action><name>Stop</name></action></actionList></service>";
        return "<?xml version=\"1.0\"?><root xmlns=\"urn:schemas-upnp-org:device-1-0\"><device>"
                + "<deviceType>urn:schemas-upnp-org:device:MediaRenderer:1</deviceType><friendlyName>" + name + "</friendlyName>"
                + "<UDN>uuid:standin-renderer-" + server.getAddress().getPort() + "</UDN><serviceList>"
                + (avTransport ? transport : "")
                + "<service><serviceType>urn:schemas-upnp-org:service:RenderingControl:1</serviceType>"
                + "<controlURL>/RenderingControl/control</controlURL><actionList/></service>"
                + "</serviceList></device></root>";
    }

    private static String fault(int code, String description) {
        return "<?xml version=\"1.0\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body><s:Fault>"
                + "<faultcode>s:Client</faultcode><faultstring>UPnPError</faultstring><detail><UPnPError xmlns=\"urn:schemas-upnp-org:control-1-0\">"
                + "<errorCode>" + code + "</errorCode><errorDescription>" + description + "</errorDescription></UPnPError></detail></s:Fault></s:Body></s:Envelope>";
    }

    private static void send(HttpExchange exchange, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
