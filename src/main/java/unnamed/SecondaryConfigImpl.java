package unnamed;

/**
 * The SecondaryConfig a ConfigHolder is built with.
 */
public class SecondaryConfigImpl implements SecondaryConfig {
}
