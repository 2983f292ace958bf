/*
 * Single-method callback that receives a TaskException describing a task's outcome.
 */
package unnamed;

public interface ResultListener {
    void onResult(TaskException error);
}
