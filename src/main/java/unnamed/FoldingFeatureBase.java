package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;

/**
 * One track offered to the track selector (media3 DefaultTrackSelector TrackInfo role): the
 * renderer it is for, its group and index, and its format ({@code source}).
 */
public abstract class FoldingFeatureBase {
    public final int rendererIndex;
    public final TrackGroup trackGroup;
    public final int trackIndex;
    public final Format source;

    protected FoldingFeatureBase(int rendererIndex, TrackGroup trackGroup, int trackIndex) {
        this.rendererIndex = rendererIndex;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        // The format is read once here; trackIndex must lie within the group's length, or
        // getFormat throws.
        this.source = trackGroup.getFormat(trackIndex);
    }

    /** Whether this track can be selected adaptively together with the other one. */
    public abstract boolean matches(FoldingFeatureBase other);

    /** How the track may be selected: 0 not at all, 1 on its own. */
    public abstract int getFoldType();
}
