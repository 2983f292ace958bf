package unnamed;

/** Where reader steps write what they read. */
public interface ReaderOutput {
}
