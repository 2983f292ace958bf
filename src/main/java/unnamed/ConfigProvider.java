package unnamed;

/**
 * Something built on the app's Room database (the shape of a generated DAO implementation that
 * keeps the database it was given); DatabaseHolder is one.
 */
public interface ConfigProvider {
}
