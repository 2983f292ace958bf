package unnamed;

import android.content.Context;

import java.util.HashMap;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoHTTPD.Response;

/**
 * Serves one app resource (res/raw or a drawable) at a fixed path on GET.
 */
public final class ResourceRoute implements RouteHandler {
    public final Context context;
    public final String path;
    public final String mime;
    public final int resId;

    public ResourceRoute(Context context, String path, String mime, int resId) {
        this.context = context;
        this.path = path;
        this.mime = mime;
        this.resId = resId;
    }

    @Override
    public boolean canHandle(IHTTPSession session, String uri) {
        // Exact path match on GET only; HEAD, POST or the path with a trailing slash fall through
        // to other routes.
        return session.getMethod() == NanoHTTPD.Method.GET && path.equals(uri);
    }

    @Override
    public Response serve(String uri, HashMap files) {
        // Chunked, since the raw stream's length isn't known up front; a bad resId makes
        // openRawResource throw Resources.NotFoundException.
        return NanoHTTPD.newChunkedResponse(Response.Status.OK, mime, context.getResources().openRawResource(resId));
    }
}
