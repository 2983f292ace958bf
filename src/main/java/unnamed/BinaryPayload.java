package unnamed;

/**
 * Value holder; the arrays are stored as given, so later changes by the caller show through.
 */
public abstract class BinaryPayload {
    public final short[] shorts;
    public final byte[] bytes;
    public final float scale;
    public final String label;

    public BinaryPayload(short[] shorts, byte[] bytes, float scale, String label) {
        this.shorts = shorts;
        this.bytes = bytes;
        this.scale = scale;
        this.label = label;
    }
}
