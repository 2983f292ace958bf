package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A task of an owner's list that TaskRunnable 14 finishes once. */
public class PendingTask {
    /**
     * Set once the task is finished; a done task is not finished again.
     */
    public boolean done;
    public TaskListener listener;
    public int taskId;
    public Owner owner;

    public static class Owner {
        public final List<PendingTask> tasks = new ArrayList<>();
    }
}
