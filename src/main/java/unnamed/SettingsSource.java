package unnamed;

/**
 * The configuration a {@link ResultHolder} was produced from; the holder only carries it.
 */
public interface SettingsSource {
}
