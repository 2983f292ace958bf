/*
 * Pairs a media3 DataSource with a start and an end time. The base getSource ignores the DataSpec
 * and returns the stored source, and subclasses may override it.
 */
package unnamed;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;

public abstract class TimedSource {

    public final DataSource source;

    public final long startTime;

    public final long endTime;

    public TimedSource(DataSource dataSource, long startTime, long endTime) {

        this.source = dataSource;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public DataSource getSource(DataSpec dataSpec) {

        return this.source;
    }
}
