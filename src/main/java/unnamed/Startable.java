package unnamed;

/** A part that hands out two buffer holders once started. */
public interface Startable {
    /**
     * Only to be read after start, when the holders exist.
     */
    ByteBufferHolder getResponseBuffers();

    ByteBufferHolder getRequestBuffers();
}
