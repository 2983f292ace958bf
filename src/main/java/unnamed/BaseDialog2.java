package unnamed;

/**
 * Abstract with no members. It adds only a distinct type over AbstractScheduleBase.
 */
public abstract
class BaseDialog2
extends AbstractScheduleBase {

}
