package unnamed;

/**
 * Identifies a period of a playlist's timeline (media3 MediaPeriodId role): the period's uid
 * ("target") and, for an ad, its ad group and index (-1 when it is not an ad).
 */
public class TrackRecord {
    public final Object target;
    public final int adGroupIndex;
    public final int adIndexInAdGroup;

    public TrackRecord(Object target) {
        this(target, -1, -1);
    }

    public TrackRecord(Object target, int adGroupIndex, int adIndexInAdGroup) {
        this.target = target;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInAdGroup = adIndexInAdGroup;
    }

    /** Whether it identifies an ad period, whose position is not the content's. */
    public boolean isLive() {
        // Any ad group index other than -1 counts, so content periods must pass -1.
        return adGroupIndex != -1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TrackRecord)) {
            return false;
        }
        TrackRecord other = (TrackRecord) o;
        // target must not be null; both equals and hashCode call methods on it.
        return target.equals(other.target) && adGroupIndex == other.adGroupIndex
                && adIndexInAdGroup == other.adIndexInAdGroup;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields equals compares, so equal records hash alike.
        return (target.hashCode() * 31 + adGroupIndex) * 31 + adIndexInAdGroup;
    }
}
