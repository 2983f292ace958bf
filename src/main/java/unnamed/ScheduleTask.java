package unnamed;

/**
 * A task of a schedule: runs from its start node to its end node and lasts getDuration().
 */
public abstract class ScheduleTask {
    /**
     * Null until the schedule's builder assigns them.
     */
    public ScheduleNode startNode;
    public ScheduleNode endNode;

    public abstract long getDuration();
}
