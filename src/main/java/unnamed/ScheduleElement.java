package unnamed;

/**
 * Something that depends on a schedule node and is listed among that node's children.
 */
public interface ScheduleElement {
}
