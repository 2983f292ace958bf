package unnamed;

/**
 * Constructor order is kind, start, end; the ends are in milliseconds.
 */
public final class TimeRange {
    public final long endMillis;
    public final int kind;
    public final long startMillis;

    public TimeRange(int i, long j, long j2) {
        this.kind = i;
        this.startMillis = j;
        this.endMillis = j2;
    }
}
