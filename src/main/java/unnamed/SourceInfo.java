package unnamed;

/** Where a config is read from. */
public class SourceInfo {
}
