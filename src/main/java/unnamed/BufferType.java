package unnamed;

/** How a buffer keeps its bytes: a plain array, a direct NIO buffer, or an NIO buffer over an array. */
public enum BufferType {
    BYTE_ARRAY,
    DIRECT,
    /**
     * An NIO buffer backed by a Java array, as ByteBuffer.wrap gives.
     */
    INDIRECT
}
