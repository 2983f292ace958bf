/*
 * Abstract task with execute and dispatch over a TaskContext; maxRetries fixed at 5.
 */
package unnamed;

public abstract class BaseTask {
    public final int maxRetries = 5;

    public abstract TaskResult execute(TaskContext task);

    public abstract void dispatch(TaskContext task);

}
