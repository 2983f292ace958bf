/*
 * Immutable pair of start and end millisecond values tagged with an integer kind.
 */
package unnamed;

public final class TimeRange {
    public final long endMillis;
    public final int kind;
    public final long startMillis;

    public TimeRange(int kind, long startMillis, long endMillis) {
        this.kind = kind;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }
}
