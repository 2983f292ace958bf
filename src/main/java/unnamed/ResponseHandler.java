package unnamed;

import java.io.IOException;

import okhttp3.Response;

/** What an OkHttp Callback hands its outcome on to: the response, or the failure. */
public interface ResponseHandler {
    void handleResponse(Response response);
    /**
     * Called when the call failed and no response exists.
     */
    void handleFailure(IOException e);
}
