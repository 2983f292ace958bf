package unnamed;

/** A player that lists subtitle tracks of its own (the IJK backend's internal subtitles). */
public interface ExtraSubtitleProvider {
    TrackLists getSubtitleTracks();
}
