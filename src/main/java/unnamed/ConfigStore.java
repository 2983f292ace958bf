package unnamed;

/** Makes the source info a config is read from. */
public interface ConfigStore {
    /**
     * Supplies the source info that a config is read from.
     */
    SourceInfo createSourceInfo();
}
