/*
 * Carries a response body from a cache callback to the UI thread. A CacheTarget, a Date and a
 * result code are captured at construction, and onResult wraps them with the body in a
 * ResultRunnable.
 */
package unnamed;

import java.util.Date;

public final class CacheWriteCallback implements ResultCallback {
    /**
     * Set by the constructor that is chosen. The two constructors differ only in the order of
     * their Date and int arguments, so the argument order is what picks mode 0 or mode 1.
     */
    public final int mode;
    public final CacheTarget target;
    public final Date timestamp;
    public final int resultCode;

    public CacheWriteCallback(CacheTarget target, Date timestamp, int code) {
        this.mode = 0;
        this.target = target;
        this.timestamp = timestamp;
        this.resultCode = code;
    }

    public CacheWriteCallback(CacheTarget target, int code, Date timestamp) {
        this.mode = 1;
        this.target = target;
        this.resultCode = code;
        this.timestamp = timestamp;
    }

    @Override
    public final void onResult(String responseBody) {
        // The mode picks which ResultRunnable constructor gets the same four values: (body, Date,
        // code) for mode 0 or (body, code, Date) for mode 1.
        switch (this.mode) {
            case 0:
                CacheTarget target = this.target;

                ResultRunnable thread = new ResultRunnable(target, responseBody, this.timestamp, this.resultCode);
                // runOnUiThread on target.activity moves the work off whatever thread delivered
                // the response.
                target.activity.runOnUiThread(thread);
                break;
            default:
                CacheTarget callbackTarget = this.target;

                ResultRunnable thread1 = new ResultRunnable(callbackTarget, responseBody, this.resultCode, this.timestamp);
                callbackTarget.activity.runOnUiThread(thread1);
        }

    }
}
