package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;

/**
 * One track of a track group offered to a renderer, as a track selector weighs it (media3
 * DefaultTrackSelector's TrackInfo shape; that class is private there).
 */
public abstract class TrackInfo {
    public final int rendererIndex;
    public final TrackGroup trackGroup;
    public final int trackIndex;
    /** The track's format, trackGroup.getFormat(trackIndex). */
    public final Format format;

    public TrackInfo(int rendererIndex, TrackGroup trackGroup, int trackIndex) {
        this.rendererIndex = rendererIndex;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        // Read once here, so trackIndex must be a valid index of trackGroup or getFormat throws.
        this.format = trackGroup.getFormat(trackIndex);
    }

    /** 0 when the track can't be selected, 1 when only on its own, 2 when also adaptively. */
    public abstract int getSelectionEligibility();

    /** Whether an adaptive selection may switch between this track and other. */
    public abstract boolean isCompatibleForAdaptationWith(TrackInfo other);
}
