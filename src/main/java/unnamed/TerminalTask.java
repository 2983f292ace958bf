package unnamed;

/**
 * A task that ends every path reaching it: path walks stop at its nodes.
 */
public abstract class TerminalTask extends ScheduleTask {
}
