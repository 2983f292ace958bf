package unnamed;

import java.util.List;

import xyz.doikki.videoplayer.player.AbstractPlayer;

/** Picks an audio track from the track dialog, as VideoTrackSelector does for video. */
public final class AudioTrackSelector extends VideoTrackSelector {
    public AudioTrackSelector(List<TrackItem> tracks, AbstractPlayer player, SelectDialog dialog, int kind) {
        super(tracks, player, dialog, kind);
    }
}
