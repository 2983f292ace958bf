package unnamed;

/** Makes configs. */
public class ConfigFactory {
}
