package unnamed;

import java.io.Closeable;

/**
 * A compiled SQL statement whose arguments are bound by 1-based index.
 */
public interface SupportProgram extends Closeable {
    /**
     * Indexes count from 1, as SQL "?" parameters do.
     */
    void bindNull(int index);

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindString(int index, String value);

    void bindBlob(int index, byte[] value);
}
