package unnamed;

/** Selects a track by id. */
public interface TrackSelector {
    /**
     * trackId is an Integer, so it can be passed as null.
     */
    void selectTrack(Integer trackId, int group, Object options);
}
