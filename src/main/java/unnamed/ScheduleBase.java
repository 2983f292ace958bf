package unnamed;

/**
 * Adds no members of its own to AbstractScheduleBase.
 */
public abstract class ScheduleBase extends AbstractScheduleBase {
}
