/*
 * Handles the response of a tag request. parse reads the OkHttp body as a string, or null when
 * there is no body. onSuccess reads that string as a JSON array of objects and collects each
 * object's "t" value as a string. Whenever either handler runs to its end, the handler's own tag
 * is appended last and the list is passed to callback.onTagsLoaded.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import okhttp3.Response;

public final class TagResponseHandler extends StringCallback {
    public final Callback callback;
    public final String tag;

    public TagResponseHandler(String tag, Callback callback) {
        this.tag = tag;
        this.callback = callback;
    }

    @Override
    public final Object parse(Response response) throws IOException {
        return response.body() == null ? null : response.body().string();
    }

    @Override
    public final void onSuccess(Session session) {
        JsonElement jsonElement;
        ArrayList tags = new ArrayList();
        // A null body skips parsing, so the callback then receives only the handler's tag.
        String body = session.data == null ? null : ((String)session.data);
        if(body != null) {
            Iterator iterator = new Gson().fromJson(body, JsonArray.class).iterator();
            while(iterator.hasNext()) {
                Object item = iterator.next();
                // An element that is not an object, or that lacks "t", throws here, and the
                // callback is never reached.
                jsonElement = ((JsonElement)item).getAsJsonObject().get("t");
                tags.add(jsonElement.getAsString());
            }
        }
        tags.add(this.tag);
        this.callback.onTagsLoaded(tags);
    }

    @Override
    public final void onFailure(Session session) {
        // The session key is passed to RequestUtils.cancel before reporting a fallback list that
        // holds only the tag.
        RequestUtils.cancel(session.key);
        ArrayList tags = new ArrayList();
        tags.add(this.tag);
        this.callback.onTagsLoaded(tags);
    }
}
