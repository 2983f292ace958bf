package unnamed;

/** Glide ByteArrayLoader converter: the data class a byte array is handed on as, and the wrapping. */
public interface Converter {
    Class getDataClass();

    Object wrapData(byte[] data);
}
