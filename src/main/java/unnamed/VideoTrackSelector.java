package unnamed;

import java.util.List;

import xyz.doikki.videoplayer.player.AbstractPlayer;

/**
 * Picks a track of the player from the track dialog: the picked track is marked selected (the
 * others not), switched to on the Exo player, and the dialog closes. An option is named by its
 * track name.
 */
public class VideoTrackSelector implements OptionListener {
    public final List<TrackItem> tracks;
    public final AbstractPlayer player;
    public final SelectDialog dialog;
    public final int kind;

    public VideoTrackSelector(List<TrackItem> tracks, AbstractPlayer player, SelectDialog dialog, int kind) {
        this.tracks = tracks;
        this.player = player;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void saveSetting(int position, Object value) {
        for (TrackItem track : tracks) {
            track.selected = track == value;
        }
        if (player instanceof ExoMediaPlayer) {
            ((ExoMediaPlayer) player).selectTrack((TrackItem) value);
        }
        dialog.dismiss();
    }

    @Override
    public String formatSettingValue(Object value) {
        return ((TrackItem) value).name;
    }
}
