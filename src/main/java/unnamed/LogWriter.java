package unnamed;

/**
 * The third collaborator a ConfigHolder keeps; ConfigHolder only holds it and calls nothing on it.
 */
public interface LogWriter {
}
