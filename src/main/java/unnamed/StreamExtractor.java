package unnamed;

/** An extractor made by an extension. */
public interface StreamExtractor {
}
