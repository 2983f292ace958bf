package unnamed;

/** Told when a PendingTask finishes (TaskRunnable 14). */
public interface TaskListener {
    /**
     * taskId names the PendingTask that finished.
     */
    void onTaskFinished(int taskId);
}
