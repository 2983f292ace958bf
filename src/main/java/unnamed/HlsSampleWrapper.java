package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

/**
 * The state of one HLS rendition that its {@link HlsSampleStream}s read: its tracks, which are
 * selected, the pending reset, whether loading finished, and the chunk not yet published to them.
 */
public final class HlsSampleWrapper {
    public final MediaSourceEventListener.EventDispatcher eventDispatcher;
    public final int[] trackTypes;
    public final Format[] trackFormats;
    public final boolean[] tracksSelected;
    /** Position of the last seek, reported with downstream format changes. */
    public long lastSeekPosition;
    /** Position a reset is pending to, or C.TIME_UNSET when none is pending. */
    public long pendingResetPositionUs = C.TIME_UNSET;
    public boolean loadingFinished;
    /** The current playlist's chunk whose samples are still unpublished; null when there is none. */
    public HlsMediaChunk currentChunk;

    public HlsSampleWrapper(MediaSourceEventListener.EventDispatcher eventDispatcher, int[] trackTypes, Format[] trackFormats) {
        this.eventDispatcher = eventDispatcher;
        this.trackTypes = trackTypes;
        this.trackFormats = trackFormats;
        // One flag per track, all false at first, sized by trackTypes. trackFormats is not checked
        // against that length.
        this.tracksSelected = new boolean[trackTypes.length];
    }

    public boolean isPendingReset() {
        // Only C.TIME_UNSET means no reset. Any other value, 0 included, is a pending reset.
        return pendingResetPositionUs != C.TIME_UNSET;
    }
}
