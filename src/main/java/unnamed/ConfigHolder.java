/*
 * Holds a reader, a secondary config and a log writer; the constructor requires
 * SecondaryConfigImpl, though the field is typed SecondaryConfig.
 */
package unnamed;

public final class ConfigHolder {

    public final Reader reader;
    public final SecondaryConfig secondaryConfig;
    public final LogWriter logWriter;

    public ConfigHolder(Reader reader, SecondaryConfigImpl secondaryConfig, LogWriter logWriter) {
        this.reader = reader;
        this.secondaryConfig = secondaryConfig;
        this.logWriter = logWriter;
    }
}
