package unnamed;

import android.util.Log;

/**
 * A named logger for the embedded server and client pieces. Messages may hold "{}" slots that are
 * filled with the arguments in order; debug output is written only when enabled.
 */
public final class LoggerAdapter {
    public final String tag;
    public final boolean debugEnabled;

    public LoggerAdapter(String name, boolean debugEnabled) {
        int dot = name.lastIndexOf('.');
        // With no dot, lastIndexOf gives -1 and the whole name is kept. "a.b.Server" gives
        // "Server".
        String simple = name.substring(dot + 1);
        // logcat tags are limited to 23 characters
        this.tag = simple.length() > 23 ? simple.substring(0, 23) : simple;
        this.debugEnabled = debugEnabled;
    }

    public boolean isEnabled() {
        // Debug output appears when it is configured on or when logcat allows DEBUG for the tag.
        return debugEnabled || Log.isLoggable(tag, Log.DEBUG);
    }

    public void log(String format, Object... args) {
        debug(format, args);
    }

    public void debug(String format, Object... args) {
        if (isEnabled()) {
            Log.d(tag, fill(format, args));
        }
    }

    /** An expected failure: written at debug level only. */
    public void handle(Throwable throwable) {
        if (isEnabled()) {
            Log.d(tag, "handled", throwable);
        }
    }

    /** An unexpected failure: always written as a warning. */
    public void handleError(Throwable throwable) {
        Log.w(tag, throwable);
    }

    public void error(Throwable throwable) {
        // A throwable with no message is logged under the text "null".
        Log.e(tag, String.valueOf(throwable.getMessage()), throwable);
    }

    public void error(String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    private static String fill(String format, Object[] args) {
        StringBuilder sb = new StringBuilder();
        int start = 0;
        int i = 0;
        while (true) {
            int slot = format.indexOf("{}", start);
            // Filling stops at the first of these: no slot left, no args, or args used up.
            if (slot < 0 || args == null || i >= args.length) {
                break;
            }
            // A null argument is written as "null".
            sb.append(format, start, slot).append(args[i++]);
            start = slot + 2;
        }
        // The rest of the text, including unfilled slots, is copied unchanged. ("a {} b {}", 1)
        // gives "a 1 b {}".
        sb.append(format.substring(start));
        return sb.toString();
    }
}
