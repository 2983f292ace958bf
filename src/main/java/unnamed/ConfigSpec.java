package unnamed;

/** The track selection made for the playing period (media3 TrackSelectorResult role). */
public class ConfigSpec {
}
