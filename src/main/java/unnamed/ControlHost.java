package unnamed;

/**
 * Host of a player's renderer events: SourceLoader posts a SwitchRunnable (type 17) for it on the
 * main thread, which checks that the pending value is there.
 */
public class ControlHost {
    /**
     * Public and mutable. This class neither sets nor clears it, so it stays null until assigned.
     */
    public Object pending;
}
