package unnamed;

/**
 * An event a controller fires; ControllerFireTracker remembers which ones already were.
 */
public interface FiredEvent {
}
