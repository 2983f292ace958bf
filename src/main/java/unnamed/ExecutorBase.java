package unnamed;

public abstract class ExecutorBase extends ExecutorSupport {

    /**
     * Runs perform on a new context and returns its count. The context is released even when
     * perform throws.
     */
    public final long executeForCount(Object value) {
        ExecutionContext context = createContext();
        try {
            perform(context, value);
            return context.getCount();
        } finally {
            release(context);
        }
    }

    public abstract void perform(ExecutionContext context, Object value);

    public ExecutorBase(ExecutorConfig config) {
        super(config);
    }
}
