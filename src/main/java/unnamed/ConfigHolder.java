package unnamed;

/**
 * Immutable holder of the three collaborators, assigned once in the constructor.
 */
public final class ConfigHolder {

    public final Reader primary;
    public final SecondaryConfig secondary;
    public final LogWriter tertiary;

    public ConfigHolder(Reader reader, SecondaryConfigImpl secondaryConfig, LogWriter logWriter) {
        this.primary = reader;
        this.secondary = secondaryConfig;
        this.tertiary = logWriter;
    }
}
