package unnamed;

/** A change of counters (CallbackDispatcher mode 6). */
public class StatsDelta {
    /**
     * Both fields are long, so a change can go beyond the int range.
     */
    public long countDelta;
    public long totalDelta;
}
