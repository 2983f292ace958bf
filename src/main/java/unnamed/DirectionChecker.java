package unnamed;

/**
 * Marks a text direction estimator (androidx.core TextDirectionHeuristicsCompat's algorithm).
 * RoomDatabaseProvider's getTextDirection(CharSequence, int) does the first-strong check.
 */
public interface DirectionChecker {
}
