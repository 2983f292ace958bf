package unnamed;

/** An audio output that owns an AudioTrack and can be routed to a preferred device (media3 AudioSink role). */
public interface AudioTrackContainer {
}
