package unnamed;

import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Logging settings and the named loggers. A logger is in debug mode when the setting
 * "NAME.LEVEL" (or "log.LEVEL" for all) is DEBUG; settings come from the system properties.
 */
public final class LogConfig {
    public static final Properties properties = new Properties();
    private static final Map<String, LoggerAdapter> loggers = new ConcurrentHashMap<>();

    static {
        // System properties are copied once, at class load. Later changes to them are not seen.
        properties.putAll(System.getProperties());
    }

    private LogConfig() {
    }

    public static LoggerAdapter getLogger(String name) {
        LoggerAdapter logger = loggers.get(name);
        if (logger == null) {
            // A per-name setting wins over log.LEVEL. With neither set, the level is INFO and
            // debug is off.
            String level = properties.getProperty(name + ".LEVEL", properties.getProperty("log.LEVEL", "INFO"));
            logger = new LoggerAdapter(name, "DEBUG".equalsIgnoreCase(level));
            // putIfAbsent keeps the first logger when two threads create one for the same name at
            // once.
            LoggerAdapter old = loggers.putIfAbsent(name, logger);
            if (old != null) {
                logger = old;
            }
        }
        return logger;
    }
}
