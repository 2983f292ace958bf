package unnamed;

/**
 * Adds no members of its own to ScheduleRoot.
 */
public abstract class ScheduleBase extends ScheduleRoot {
}
