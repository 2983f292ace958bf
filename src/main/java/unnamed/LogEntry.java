package unnamed;

import java.util.logging.Level;

/**
 * One log message as handed to AbstractLogRecordHandler.log: its level, where it came from
 * (class.method) and its text.
 */
public final class LogEntry {
    public final Level level;
    public final String source;
    public final String message;

    /**
     * The fields map to LogTableModel columns 0, 1 and 2.
     */
    public LogEntry(Level level, String source, String message) {
        this.level = level;
        this.source = source;
        this.message = message;
    }
}
