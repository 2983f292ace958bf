package unnamed;

/** Task that notifies a UsageReporter (TaskRunnable 7). */
public class Notifier implements Runnable {
    public final UsageReporter reporter;
    public final int mode;

    /**
     * Keeps reporter and mode as given, for whoever runs the task.
     */
    public Notifier(UsageReporter reporter, int mode) {
        this.reporter = reporter;
        this.mode = mode;
    }

    @Override
    public void run() {
    }
}
