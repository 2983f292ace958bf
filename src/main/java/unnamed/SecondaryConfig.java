package unnamed;

/**
 * The second collaborator a ConfigHolder keeps; ConfigHolder only holds it and calls nothing on it.
 */
public interface SecondaryConfig {
}
