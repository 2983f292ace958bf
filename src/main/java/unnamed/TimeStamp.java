package unnamed;

/**
 * A length of time in milliseconds.
 */
public class TimeStamp {
    /**
     * A span in ms, such as a special TextPopup's display length.
     */
    public long value;

    public TimeStamp(long value) {
        this.value = value;
    }
}
