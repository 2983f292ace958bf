package unnamed;

import java.util.ArrayList;

public final class PathSchedule {
    public ScheduleTask rootTask;
    public ArrayList items;

    /**
     * Returns the latest time reachable from node, never less than currentTime; each hop into
     * another task's node adds that child's weight.
     */
    public static long longestPath(ScheduleNode node, long currentTime) {
        ScheduleTask task = node.task;
        // Ignore TerminalTasks
        if (task instanceof TerminalTask) {
            return currentTime;
        }

        long longestTime = currentTime;
        ArrayList children = node.children;
        int len = children.size();
        for (int i = 0; i < len; i++) {
            ScheduleElement child = (ScheduleElement) children.get(i);
            // Only ScheduleNode children extend the path; other ScheduleElement children are
            // skipped.
            if (child instanceof ScheduleNode) {
                ScheduleNode childNode = (ScheduleNode) child;
                // Only traverse if the current node and the child are in different tasks
                if (childNode.task != task) {
                    long localTime = currentTime + childNode.weight;
                    longestTime = Math.max(longestTime, longestPath(childNode, localTime));
                }
            }
        }

        // On a start node, also track the length of the task
        if (node == task.startNode) {
            // From a start node the path crosses the task's duration to its end node. Example:
            // currentTime 10, duration 5 and end weight 2 give nextTime 15 and candidate 13.
            long nextTime = currentTime + task.getDuration();
            ScheduleNode endNode = task.endNode;
            longestTime = Math.max(longestTime, longestPath(endNode, nextTime));
            longestTime = Math.max(longestTime, nextTime - endNode.weight);
        }

        return longestTime;
    }

    /**
     * Mirror of longestPath, walking backwards: returns the earliest time reachable from node,
     * never more than currentTime.
     */
    public static long shortestPath(ScheduleNode node, long currentTime) {
        ScheduleTask task = node.task;
        // Ignore TerminalTasks
        if (task instanceof TerminalTask) {
            return currentTime;
        }

        long shortestTime = currentTime;
        ArrayList children = node.children;
        int len = children.size();
        for (int i = 0; i < len; i++) {
            ScheduleElement child = (ScheduleElement) children.get(i);
            if (child instanceof ScheduleNode) {
                ScheduleNode childNode = (ScheduleNode) child;
                // Only traverse if the current node and the child are in different tasks
                if (childNode.task != task) {
                    long localTime = currentTime + childNode.weight;
                    shortestTime = Math.min(shortestTime, shortestPath(childNode, localTime));
                }
            }
        }

        // On an end node, also track the length of the task
        if (node == task.endNode) {
            // From an end node the path steps back over the task's duration to its start node.
            long nextTime = currentTime - task.getDuration();
            ScheduleNode startNode = task.startNode;
            shortestTime = Math.min(shortestTime, shortestPath(startNode, nextTime));
            shortestTime = Math.min(shortestTime, nextTime - startNode.weight);
        }

        return shortestTime;
    }
}
