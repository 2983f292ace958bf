package unnamed;

import android.util.Log;

/**
 * Writes formatted messages to the Android log at a given priority (Log.INFO, Log.ERROR, ...)
 * under the tag "Logger". A Throwable as the last argument is logged with its stack trace.
 */
public final class LogcatWriter {
    /** kind: the number the writer is created with (Logger's shared writer is kind 28); unused. */
    public LogcatWriter(int kind) {
    }

    public void write(int priority, String format, Object... args) {
        // With no arguments, format skips String.format, so a lone "%" prints as it is.
        String message = args.length == 0 ? format : String.format(format, args);
        // A trailing Throwable still fills a format slot if one is there, and its stack trace is
        // appended as well.
        if (args.length > 0 && args[args.length - 1] instanceof Throwable) {
            message = message + "\n" + Log.getStackTraceString((Throwable) args[args.length - 1]);
        }
        Log.println(priority, "Logger", message);
    }
}
