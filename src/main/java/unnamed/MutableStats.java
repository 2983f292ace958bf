package unnamed;

/** Counters that CallbackDispatcher modes 5 to 7 update. */
public class MutableStats {
    public StatsSource source;
    /**
     * count and total are longs and start at 0.
     */
    public long count;
    public long total;
    public Object tag;
}
