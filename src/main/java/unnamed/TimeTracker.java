package unnamed;

/**
 * A clock reading in milliseconds that danmaku items and filters are checked against.
 */
public class TimeTracker {
    /**
     * TextPopup.getProgress measures each item's start time against this.
     */
    public long timestamp;
}
