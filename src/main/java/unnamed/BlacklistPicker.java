package unnamed;

import android.os.SystemClock;

import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.source.chunk.MediaChunkIterator;

import java.util.List;

public final class BlacklistPicker extends BasePicker {
    public BlacklistPicker(TrackGroup formatSource, int[] tracks) {
        super(formatSource, tracks);
    }

    @Override // unnamed.BasePicker
    public final Object getStatusDetail() {
        return null;
    }

    public int currentIndex;
    @Override // unnamed.BasePicker
    public final int getCurrentIndex() {
        return this.currentIndex;
    }

    // Moves to the highest index that is not blacklisted once the current one is.
    @Override // unnamed.BasePicker
    public final void pick(long first, long second, long third, List formats, MediaChunkIterator[] endpoints) {
        // One timestamp is used for every check, so all indices are judged at the same moment.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (isBlacklisted(this.currentIndex, elapsedRealtime)) {
            // Scans downward from size - 1. Nothing changes while the current index is still
            // allowed.
            for (int i = this.size - 1; i >= 0; i--) {
                if (!isBlacklisted(i, elapsedRealtime)) {
                    this.currentIndex = i;
                    return;
                }
            }
            // Every index is blacklisted, so there is no valid choice to fall back to.
            throw new IllegalStateException();
        }
    }

    @Override // unnamed.BasePicker
    public final int getWeight() {
        return 0;
    }
}
