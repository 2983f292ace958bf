package unnamed;

/** Marker for a receiver of playback events; no member of it is called in the tree. */
public interface PlaybackEvents {
}
