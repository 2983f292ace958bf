package unnamed;

/**
 * A {@link ConfigProvider} that holds a {@link Config}.
 */
public final class ConfigHolder2 implements ConfigProvider {
    public final Config config;

    /**
     * @param config The config this object holds.
     */
    public ConfigHolder2(final Config config) {
        // The config is stored as given, and null is not rejected. The field cannot be reassigned.
        this.config = config;
    }
}
