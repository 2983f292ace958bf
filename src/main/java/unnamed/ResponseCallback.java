package unnamed;

import androidx.annotation.NonNull;

import com.github.tvbox.osc.ui.activity.DriveActivity;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Answer of a RemoteRequest. Type 0: the AList "/api/fs/get" reply of a file the drive browser
 * plays; its data.raw_url is played on the activity's handler, a failure is shown as a toast.
 */
public class ResponseCallback implements Callback {
    /** A Source whose source is the SourceLoader of the DriveActivity. */
    public final Source owner;
    public final int type;

    public ResponseCallback(Source owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    /**
     * Throws ClassCastException unless owner.source is a SourceLoader whose value is a
     * DriveActivity.
     */
    private DriveActivity activity() {
        return (DriveActivity) ((SourceLoader) owner.source).value;
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        try {
            String body = response.body().string();
            // A missing data object or raw_url key throws JSONException, which ends up in onError.
            String url = new JSONObject(body).getJSONObject("data").getString("raw_url");
            activity().handler.post(new ActionTask(owner, url, 9));
        } catch (Throwable e) {
            onError(e);
        } finally {
            // Closed in finally so the connection is freed whether parsing succeeded or not.
            response.close();
        }
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        onError(e);
    }

    /**
     * Runs on the OkHttp callback thread, so anything that touches the UI is posted to the
     * activity's handler.
     */
    private void onError(Throwable e) {
        e.printStackTrace();
        activity().handler.post(new MessageTask(e.getMessage(), 2));
    }
}
