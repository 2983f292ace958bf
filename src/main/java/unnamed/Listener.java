package unnamed;

/** The buffer that a sample stream reads a sample into (media3 DecoderInputBuffer role); only passed along. */
public final class Listener {
}
