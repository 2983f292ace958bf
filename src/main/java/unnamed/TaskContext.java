package unnamed;

/**
 * What a BaseTask is run against: passed to its execute and dispatch.
 */
public interface TaskContext {
}
