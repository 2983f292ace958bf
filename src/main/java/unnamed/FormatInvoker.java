package unnamed;

import androidx.media3.common.u5207u52ffu4ed8u8d39u8d2du4e70;

/** An input format change (event 1009): the new format and how the decoder took it. */
public class FormatInvoker {
    public final EventStamp stamp;
    public final u5207u52ffu4ed8u8d39u8d2du4e70 format;
    public final LoaderConfig evaluation;

    /**
     * All three are stored as given, with no null checks.
     */
    public FormatInvoker(EventStamp stamp, u5207u52ffu4ed8u8d39u8d2du4e70 format, LoaderConfig evaluation) {
        this.stamp = stamp;
        this.format = format;
        this.evaluation = evaluation;
    }
}
