package unnamed;

/**
 * Marks a class that makes decoders. Implementers have no method in common: RoomDatabaseProvider
 * makes media3 metadata decoders through its own createDecoder(Format) and supportsFormat(Format).
 */
public interface DecoderFactory {
}
