package unnamed;

/** A request run once: a failure goes to listeners as a TaskError, success to complete(). */
public abstract class RetryTask {
    /**
     * Gets a TaskError when execute throws.
     */
    public Listener listeners;
    public int requestId;

    public abstract void execute() throws Exception;

    public abstract void complete();

    public interface Listener {
        void dispatch(TaskError error);
    }
}
