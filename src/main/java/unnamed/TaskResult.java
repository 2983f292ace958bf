package unnamed;

/**
 * The outcome that BaseTask.execute returns.
 */
public interface TaskResult {
}
