package unnamed;

/** A period's offset in its window, in microseconds (media3 Timeline.Period shape). */
public class TimeOffset {
    /**
     * In microseconds; TimeUtil.toMillis converts it and keeps the markers.
     */
    public long value;
}
