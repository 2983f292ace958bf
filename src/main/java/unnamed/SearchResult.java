package unnamed;

/** A result that a SearchHolder hands to its listeners (TaskRunnable 12). */
public class SearchResult {
}
