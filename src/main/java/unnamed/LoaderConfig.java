package unnamed;

/** How a decoder took a new input format (media3 DecoderReuseEvaluation role); only passed along. */
public final class LoaderConfig {
}
