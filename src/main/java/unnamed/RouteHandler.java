package unnamed;

import java.util.HashMap;

import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoHTTPD.Response;

/**
 * A route of the local web server ({@link ResponseFactory}): says whether it takes a request and
 * answers it. {@code files} holds the request's form fields.
 */
public interface RouteHandler {
    boolean canHandle(IHTTPSession session, String uri);

    /**
     * files may be empty: static routes get an empty map, handlers the parsed form fields.
     */
    Response serve(String uri, HashMap files);
}
