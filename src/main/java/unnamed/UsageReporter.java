package unnamed;

/** Reporter that TaskRunnable 7 notifies through a Notifier every 30 s. */
public class UsageReporter {
}
