package unnamed;

/**
 * The failure a task reports to its {@link ResultListener}.
 */
public class TaskException extends Exception {
}
