package unnamed;

/** Read-only counters (CallbackDispatcher mode 8). */
public class Stats {
}
