package unnamed;

/** An AV transport action. */
public enum TransportAction {
    /**
     * Only these two actions exist; a new one needs handling wherever the enum is switched on.
     */
    STOP, SET_URI
}
