package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Items are cast to TrackInfo whatever the mode, and the items list is shared, so marking a track
 * here changes the entries the caller holds.
 */
public final class TrackPickerPresenter implements OptionListener {
    // 0 selects an audio track, any other value a video track
    public final int mode;
    public final List items;
    public final CueTimeListener listener;
    public final TrackDialog dialog;

    public TrackPickerPresenter(ArrayList<?> items, CueTimeListener listener, TrackDialog dialog, int mode) {
        this.mode = mode;
        this.items = items;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void applySelection(int which, Object item) {
        switch(this.mode) {
            case 0: TrackInfo itemAudio = (TrackInfo) item;
                try {
                    Iterator iterator = this.items.iterator();

                    while(iterator.hasNext()) {
                        TrackInfo info = (TrackInfo)iterator.next();
                        // Exactly the entries whose key matches the chosen item end up selected.
                        // Every other entry is cleared, including ones selected earlier.
                        info.selected = (info.key == ((TrackInfo)itemAudio).key);
                    }

                    this.listener.switchTrack((TrackInfo)itemAudio);
                    // If switchTrack throws, the dialog is not dismissed and stays open. Only the
                    // error report runs.
                    this.dialog.dismiss();
                } catch (Exception e) {
                    ErrorReporter.report("切换音轨出错");
                }
                return;
            default:
                TrackInfo itemCaption = (TrackInfo) item;
                try {
                    Iterator iterator = this.items.iterator();
                    while(iterator.hasNext()) {
                        TrackInfo info = (TrackInfo)iterator.next();
                        info.selected = (info.key == ((TrackInfo)itemCaption).key);
                    }
                    this.listener.switchTrack((TrackInfo)itemCaption);
                    this.dialog.dismiss();
                } catch (Exception e) {
                    ErrorReporter.report("切换视轨出错");
                }
                return;
        }
    }

    @Override
    public final String describeTrack(Object item) {
        switch(this.mode) {
            case 0: TrackInfo itemAudio = (TrackInfo) item;
                // For example, description "AUDIO, N/A, English" with extra "5.1" gives "English
                // 5.1". Every space is removed before extra is appended.
                return StringBuilders.begin(((TrackInfo)itemAudio).description.replace("AUDIO,", "").replace("N/A,", "").replace(" ", "")).append(!TextUtils.isEmpty(((TrackInfo) itemAudio).extra) ? " " + ((TrackInfo) itemAudio).extra : "").toString();
            default:
                TrackInfo itemCaption = (TrackInfo) item;
                return itemCaption.description;
        }

    }
}
