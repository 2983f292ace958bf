package unnamed;

/**
 * Keeps track of which events were already fired by the controller.
 */
public interface ControllerFireTracker {

    /**
     * Check whether an event was already fired by the controller
     * @param event fired event
     * @return boolean
     */
    boolean alreadyFired(final FiredEvent event);

    /**
     * Add an event to the fired list
     * @param event fired event
     */
    void addFiredInController(final FiredEvent event);
}
