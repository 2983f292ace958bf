package unnamed;

import android.os.SystemClock;

import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.source.chunk.MediaChunkIterator;
import androidx.media3.exoplayer.trackselection.BaseTrackSelection;

import java.util.List;

public final class BlacklistPicker extends BaseTrackSelection {
    public BlacklistPicker(TrackGroup group, int[] tracks) {
        super(group, tracks);
    }

    @Override // trackselection.BaseTrackSelection
    public final Object getSelectionData() {
        return null;
    }

    public int currentIndex;
    @Override // trackselection.BaseTrackSelection
    public final int getSelectedIndex() {
        return this.currentIndex;
    }

    // Moves to the highest index that is not blacklisted once the current one is.
    @Override // trackselection.BaseTrackSelection
    public final void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs, List queue, MediaChunkIterator[] mediaChunkIterators) {
        // One timestamp is used for every check, so all indices are judged at the same moment.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (isTrackExcluded(this.currentIndex, elapsedRealtime)) {
            // Scans downward from length - 1. Nothing changes while the current index is still
            // allowed.
            for (int i = this.length - 1; i >= 0; i--) {
                if (!isTrackExcluded(i, elapsedRealtime)) {
                    this.currentIndex = i;
                    return;
                }
            }
            // Every index is blacklisted, so there is no valid choice to fall back to.
            throw new IllegalStateException();
        }
    }

    @Override // trackselection.BaseTrackSelection
    public final int getSelectionReason() {
        return 0;
    }
}
