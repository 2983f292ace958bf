package unnamed;

import java.util.Date;

/** Hands a response body with its date and result code to the target when run. */
public final class ResultRunnable implements Runnable {
    private final CacheTarget target;
    private final String body;
    private final Date date;
    private final int code;

    public ResultRunnable(CacheTarget target, String body, Date date, int code) {
        this.target = target;
        this.body = body;
        this.date = date;
        this.code = code;
    }

    /**
     * Same as the other constructor, with code and date in swapped argument order.
     */
    public ResultRunnable(CacheTarget target, String body, int code, Date date) {
        this(target, body, date, code);
    }

    @Override
    public void run() {
        // Runs on whichever thread it is posted to.
        target.onResponse(body, date, code);
    }
}
