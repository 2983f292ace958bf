/*
 * Track candidate that records whether its renderer capabilities allow it, plus a pixel-count rank
 * used to order candidates.
 */
package unnamed;

import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

public final class SortableFoldingFeature extends FoldingFeatureBase implements Comparable {

    public SortableFoldingFeature(int threshold, TrackGroup type, int index, DefaultTrackSelector.Parameters layout, int lastBit) {
        super(threshold, type, index);
        // 1 when the lastBit capabilities say the format is handled (or exceeds them, if the layout
        // allows that), otherwise 0.
        this.foldType = FoldingChecks.contains(lastBit, layout.exceedRendererCapabilitiesIfNecessary) ? 1 : 0;
        // The rank is the pixel count of the inherited source, so candidates sort by pixel count.
        this.rank = source.getPixelCount();
    }

    public final int foldType;
    public final int rank;


    @Override
    public final int compareTo(Object that) {
        SortableFoldingFeature thatSortable = (SortableFoldingFeature) that;
        return Integer.compare(this.rank, thatSortable.rank);
    }

    @Override
    public final boolean matches(FoldingFeatureBase otherBase) {
        SortableFoldingFeature other = (SortableFoldingFeature) otherBase;
        return false;
    }

    @Override
    public final int getFoldType() {
        return this.foldType;
    }
}
