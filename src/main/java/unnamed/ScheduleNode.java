package unnamed;

import java.util.ArrayList;

/**
 * A point of a schedule: the task it belongs to, the elements that depend on it, and the weight
 * (offset) a path adds on entering it.
 */
public class ScheduleNode implements ScheduleElement {
    public ScheduleTask task;
    /**
     * The ScheduleElements that depend on this node, in the order they were added.
     */
    public final ArrayList children = new ArrayList();
    public long weight;
}
