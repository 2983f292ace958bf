package unnamed;

import java.util.List;

/** Picks a built-in subtitle track from the subtitle track dialog: marks it, switches the player to it and closes the dialog. */
public final class TrackSelectListener implements OptionListener {
    /** The player screen the dialog belongs to (a PlayFragment or a PlayActivity). */
    public final Object host;
    public final List<TrackItem> tracks;
    public final BasePlayer player;
    public final SelectDialog dialog;

    public TrackSelectListener(Object host, List<TrackItem> tracks, BasePlayer player, SelectDialog dialog) {
        this.host = host;
        this.tracks = tracks;
        this.player = player;
        this.dialog = dialog;
    }

    @Override
    public void saveSetting(int position, Object value) {
        // Compares by identity, so value must be one of this list's own items for any to stay
        // selected.
        for (TrackItem track : tracks) track.selected = track == value;
        // value must be a TrackItem, or the cast throws.
        player.selectTrack((TrackItem) value);
        dialog.dismiss();
    }

    @Override
    public String formatSettingValue(Object value) {
        return ((TrackItem) value).name;
    }
}
