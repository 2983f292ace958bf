package unnamed;

/**
 * A pair captured by a posted task: the object it works on ("target") and the value it hands over
 * ("arg"). ActionTask 12 reads a floating window's FloatConfig (target) and its FloatHolder (arg).
 */
public class ControllerHolder {
    public final Object target;
    public final Object arg;

    /**
     * Both values are fixed once constructed, and null is stored as given.
     */
    public ControllerHolder(Object target, Object arg) {
        this.target = target;
        this.arg = arg;
    }
}
