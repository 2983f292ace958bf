package unnamed;

import java.util.ArrayList;

/** The Exo player's tracks split by kind, as built by ExoMediaPlayer.getTrackInfo. */
public final class TrackLists {
    public final ArrayList<TrackItem> textTracks = new ArrayList<>();
    public final ArrayList<TrackItem> audioTracks = new ArrayList<>();
    public final ArrayList<TrackItem> videoTracks = new ArrayList<>();
}
