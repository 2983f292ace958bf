package unnamed;

/**
 * Abstract with no members. It adds only a distinct type over ComponentBase.
 */
public abstract
class BaseDialog2
extends ComponentBase {

}
