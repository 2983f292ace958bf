package unnamed;

/**
 * A session acquired ahead of playback from an EventLooper (media3 PreacquiredSessionReference
 * shape): result is the session, once acquired; flagEnqueued marks it released.
 */
public class ActionWorker {
    public final EventLooper loop;
    /** The event dispatcher the session reports to. */
    public final Object mode;
    /**
     * Null until the session is acquired.
     */
    public Object result;
    /**
     * Set once the session has been released.
     */
    public boolean flagEnqueued;

    public ActionWorker(EventLooper loop, Object mode) {
        this.loop = loop;
        this.mode = mode;
    }
}
