package unnamed;

/**
 * A result handed back with what it belongs to. Type 0: the parser bean (arg) a ParseTask (target)
 * used. Type 6: an RTSP DESCRIBE answer, its headers (target) and session description (arg).
 */
public class CallbackTask {
    public final Object target;
    public final Object arg;
    public final int type;

    public CallbackTask(ParseTask task, Object bean) {
        // The two-argument form always builds type 0, with the ParseTask as target and the bean as
        // arg.
        this(task, bean, 0);
    }

    public CallbackTask(Object target, Object arg, int type) {
        this.target = target;
        this.arg = arg;
        this.type = type;
    }
}
