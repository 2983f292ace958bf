package unnamed;

import android.os.Handler;

import androidx.core.provider.FontsContractCompat;

/**
 * Hands a font request's result to its callback on the callback's handler (androidx.core's
 * CallbackWithHandler): a typeface goes to onTypefaceRetrieved, anything else to
 * onTypefaceRequestFailed with the holder's weight as the reason.
 */
public final class FontResultPoster {
    public final FontsContractCompat.FontRequestCallback callback;
    public final Handler handler;

    public FontResultPoster(FontsContractCompat.FontRequestCallback callback, Handler handler) {
        this.callback = callback;
        this.handler = handler;
    }

    public void postMessage(FontHolder result) {
        // weight carries the result code here, so RESULT_OK means a typeface was retrieved.
        if (result.weight == FontsContractCompat.FontRequestCallback.RESULT_OK) {
            // Both outcomes are posted, never run inline, so the callback always runs on handler's
            // thread. result is read when the post runs, so it must not change before then.
            handler.post(() -> callback.onTypefaceRetrieved(result.typeface));
        } else {
            handler.post(() -> callback.onTypefaceRequestFailed(result.weight));
        }
    }
}
