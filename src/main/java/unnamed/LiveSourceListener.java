package unnamed;

/**
 * Listener the live source dialog accepts through setOnListener (which keeps nothing).
 */
public interface LiveSourceListener {
}
