package unnamed;

import java.util.List;

/** Subtitle cues as a list of event times, each with the cues shown from it on. */
public interface FrameData {
    int getCount();

    /**
     * index must lie in [0, getCount()).
     */
    long getTimestamp(int index);

    /** The cues shown at the given time. */
    List getSamples(long timeUs);

    /** Index of the first event after the given time, or -1 when there is none. */
    int findIndex(long timeUs);
}
