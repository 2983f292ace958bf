package unnamed;

/** Where counters come from (CallbackDispatcher mode 5). */
public class StatsSource {
}
