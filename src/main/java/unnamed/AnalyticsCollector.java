package unnamed;

import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

/**
 * media3's analytics collector on the default clock.
 */
public class AnalyticsCollector extends DefaultAnalyticsCollector {
    public AnalyticsCollector() {
        // Clock.DEFAULT is the system clock, so event timestamps come from it.
        super(Clock.DEFAULT);
    }
}
