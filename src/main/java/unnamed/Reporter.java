package unnamed;

/**
 * Listener that a list event is reported to.
 */
public interface Reporter {
}
