package unnamed;

/**
 * The source a list of setup items comes from.
 */
public interface SetupSource {
}
