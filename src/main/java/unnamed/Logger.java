/*
 * Static helpers that send formatted messages to one shared LogcatWriter, at Android's INFO or
 * ERROR priority.
 */
package unnamed;

import android.util.Log;

public abstract class Logger {

    public static final LogcatWriter logger = new LogcatWriter(28);

    public static void info(String format, Object... args) {
        logger.write(Log.INFO, format, args);
    }

    public static void error(String format, Object... args) {
        logger.write(Log.ERROR, format, args);
    }
}
