package unnamed;

public final class SortableFoldingFeature extends FoldingFeatureBase implements Comparable {

    public SortableFoldingFeature(int threshold, FoldingType type, int index, Orientation layout, int lastBit) {
        super(threshold, type, index);
        // 1 when lastBit is found in the layout's permissive set, otherwise 0.
        this.foldType = FoldingChecks.contains(lastBit, layout.permissive) ? 1 : 0;
        this.rank = source.getRank();
    }

    public final int foldType;
    public final int rank;


    /**
     * Orders by rank only; features of equal rank compare as 0.
     */
    @Override
    public final int compareTo(Object that) {
        SortableFoldingFeature thatSortable = (SortableFoldingFeature) that;
        return Integer.compare(this.rank, thatSortable.rank);
    }

    @Override
    public final boolean matches(FoldingFeatureBase otherBase) {
        SortableFoldingFeature other = (SortableFoldingFeature) otherBase;
        // Always false after the cast, so a non-SortableFoldingFeature argument throws
        // ClassCastException.
        return false;
    }

    @Override
    public final int getFoldType() {
        return this.foldType;
    }
}
