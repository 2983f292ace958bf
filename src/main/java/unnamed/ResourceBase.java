package unnamed;

/**
 * A token of the markup reader: its type, and reset() to clear it for reuse.
 */
public abstract class ResourceBase {
    public EndMarker type;

    public abstract void reset();

    /** Empties a reused text buffer. */
    public static void release(StringBuilder sb) {
        if (sb != null) {
            // delete keeps the buffer's capacity, so reuse avoids growing it again.
            sb.delete(0, sb.length());
        }
    }
}
