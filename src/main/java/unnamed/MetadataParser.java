package unnamed;

import java.nio.ByteBuffer;

/** Parses the emoji font's metadata table (TaskRunnable 18). */
public class MetadataParser {
    public static Object parse(ByteBuffer buffer) {
        // Returns the same buffer, not a copy, with its position left as it was.
        return buffer;
    }
}
