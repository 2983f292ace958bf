package unnamed;

import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.source.chunk.MediaChunk;
import androidx.media3.exoplayer.source.chunk.MediaChunkIterator;
import androidx.media3.exoplayer.trackselection.BaseTrackSelection;

import java.util.List;

/**
 * media3's {@link BaseTrackSelection} under the names its pickers use: pick is
 * updateSelectedTrack, getCurrentIndex the selected index, getWeight the selection reason,
 * getStatusDetail the selection data, isBlacklisted isTrackExcluded and size the track count.
 */
public abstract class BasePicker extends BaseTrackSelection {
    public final int size;

    public BasePicker(TrackGroup group, int[] tracks) {
        super(group, tracks);
        this.size = length;
    }

    public abstract Object getStatusDetail();

    public abstract int getCurrentIndex();

    public abstract void pick(long first, long second, long third, List formats, MediaChunkIterator[] endpoints);

    public abstract int getWeight();

    public final boolean isBlacklisted(int index, long nowMs) {
        return isTrackExcluded(index, nowMs);
    }

    @Override
    public final Object getSelectionData() {
        return getStatusDetail();
    }

    @Override
    public final int getSelectedIndex() {
        return getCurrentIndex();
    }

    @Override
    public final int getSelectionReason() {
        return getWeight();
    }

    @Override
    public final void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs,
                                          List<? extends MediaChunk> queue, MediaChunkIterator[] mediaChunkIterators) {
        pick(playbackPositionUs, bufferedDurationUs, availableDurationUs, queue, mediaChunkIterators);
    }
}
