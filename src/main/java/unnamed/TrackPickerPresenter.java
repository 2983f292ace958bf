package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Items are cast to TrackItem whatever the mode, and the items list is shared, so marking a track
 * here changes the entries the caller holds.
 */
public final class TrackPickerPresenter implements OptionListener {
    // 0 selects an audio track, any other value a video track
    public final int mode;
    public final List items;
    public final BasePlayer player;
    public final SelectDialog dialog;

    public TrackPickerPresenter(ArrayList<?> items, BasePlayer player, SelectDialog dialog, int mode) {
        this.mode = mode;
        this.items = items;
        this.player = player;
        this.dialog = dialog;
    }

    @Override
    public final void saveSetting(int which, Object item) {
        switch(this.mode) {
            case 0: TrackItem itemAudio = (TrackItem) item;
                try {
                    Iterator iterator = this.items.iterator();

                    while(iterator.hasNext()) {
                        TrackItem info = (TrackItem)iterator.next();
                        // Exactly the entries whose key matches the chosen item end up selected.
                        // Every other entry is cleared, including ones selected earlier.
                        info.selected = (info.name == itemAudio.name);
                    }

                    this.player.selectTrack(itemAudio);
                    // If selectTrack throws, the dialog is not dismissed and stays open. Only the
                    // error report runs.
                    this.dialog.dismiss();
                } catch (Exception e) {
                    ErrorReporter.report("切换音轨出错");
                }
                return;
            default:
                TrackItem itemVideo = (TrackItem) item;
                try {
                    Iterator iterator = this.items.iterator();
                    while(iterator.hasNext()) {
                        TrackItem info = (TrackItem)iterator.next();
                        info.selected = (info.name == itemVideo.name);
                    }
                    this.player.selectTrack(itemVideo);
                    this.dialog.dismiss();
                } catch (Exception e) {
                    ErrorReporter.report("切换视轨出错");
                }
                return;
        }
    }

    @Override
    public final String formatSettingValue(Object item) {
        switch(this.mode) {
            case 0: TrackItem itemAudio = (TrackItem) item;
                // For example, description "AUDIO, N/A, English" with extra "5.1" gives "English
                // 5.1". Every space is removed before extra is appended.
                return StringBuilders.begin(itemAudio.name.replace("AUDIO,", "").replace("N/A,", "").replace(" ", "")).append(!TextUtils.isEmpty(itemAudio.label) ? " " + itemAudio.label : "").toString();
            default:
                TrackItem itemVideo = (TrackItem) item;
                return itemVideo.name;
        }

    }
}
