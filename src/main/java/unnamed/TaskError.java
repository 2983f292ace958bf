package unnamed;

/** Failure of one request: its id, an optional detail and the cause. */
public final class TaskError {
    public final int requestId;
    public final Object detail;
    public final Throwable cause;

    private TaskError(int requestId, Object detail, Throwable cause) {
        this.requestId = requestId;
        this.detail = detail;
        this.cause = cause;
    }

    /**
     * This is the only way to build one; detail may be null.
     */
    public static TaskError of(int requestId, Object detail, Throwable cause) {
        return new TaskError(requestId, detail, cause);
    }
}
