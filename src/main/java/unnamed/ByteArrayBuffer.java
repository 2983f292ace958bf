package unnamed;

/** Buffer whose bytes live in a plain array of the given size. */
public class ByteArrayBuffer extends BufferBase {
    public final byte[] array;

    public ByteArrayBuffer(int size) {
        // The size given to BufferBase always equals the array's length.
        super(size);
        this.array = new byte[size];
    }
}
