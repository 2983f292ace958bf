package unnamed;

/**
 * Where a zip file's central directory lies: its byte offset and size, as read from the end-of-central-
 * directory record ({@code kind} tells the users apart).
 */
public class ValueHolder {
    public final int kind;
    /**
     * offset and size are 0 until the end record has been read.
     */
    public long offset;
    public long size;

    public ValueHolder(int kind) {
        this.kind = kind;
    }
}
