package unnamed;

import java.io.IOException;

import okhttp3.Response;

/** An HTTP request's callback (OkGo callback role): reads the response, then is told the result. */
public abstract class StringCallback {

    /** The value read from the response; it becomes the session's data. */
    public abstract Object parse(Response response) throws IOException;

    /**
     * Called once parse has returned; by then the session carries the parsed value.
     */
    public abstract void onSuccess(Session session);

    public abstract void onFailure(Session session);
}
