/*
 * Converts java.util.logging records into LogEntry objects and hands each one to the subclass's
 * log method. Each entry carries the record's level and message plus a source string made from the
 * trimmed class name and the method name; flush and close do nothing.
 */
package unnamed;

import java.util.Arrays;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

public abstract class AbstractLogRecordHandler extends Handler {

    /**
     * Number of trailing segments of the source class name to include in the
     * source string of a log record.
     */
    public int sourcePathElements = 3;

    @Override
    public void publish(LogRecord record) {
        log(
                new LogEntry(
                        record.getLevel(),
                        getSource(record),
                        record.getMessage()));

    }

    /**
     * Keeps only the last sourcePathElements segments of the class name, then appends the method
     * name. With the default of 3, class a.b.c.Foo and method run give b.c.Foo.run, and a value of
     * 0 leaves just the method name.
     */
    public String getSource(LogRecord record) {
        StringBuilder builder = new StringBuilder(180);
        String[] pathElements = record.getSourceClassName().split("\\.");
        if (pathElements.length > sourcePathElements) {
            pathElements = Arrays.copyOfRange(pathElements, pathElements.length - sourcePathElements, pathElements.length);
        }
        for (String sourcePathElement : pathElements) {
            builder.append(sourcePathElement)
                    .append(".");
        }
        builder.append(record.getSourceMethodName());
        return builder.toString();
    }

    @Override
    public void flush() {

    }

    @Override
    public void close() {

    }

    public abstract void log(LogEntry entry);
}
