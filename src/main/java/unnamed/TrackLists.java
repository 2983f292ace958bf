package unnamed;

import java.util.ArrayList;

/** The player's tracks split by kind, as built by ExoMediaPlayer's or IjkMediaPlayer's getTrackInfo. */
public final class TrackLists {
    public final ArrayList<TrackItem> textTracks = new ArrayList<>();
    public final ArrayList<TrackItem> audioTracks = new ArrayList<>();
    public final ArrayList<TrackItem> videoTracks = new ArrayList<>();

    /**
     * The first selected track of the list: its position in the list, or with trackIndex its index
     * within its group; -1 when none is selected.
     */
    public static int buildTrackSelection(java.util.List<TrackItem> tracks, boolean trackIndex) {
        for (int i = 0; i < tracks.size(); i++) {
            // With trackIndex this is the track's index field, which for IJK counts all the
            // player's streams, not the list position.
            if (tracks.get(i).selected) return trackIndex ? tracks.get(i).index : i;
        }
        // An empty list also gives -1.
        return -1;
    }
}
