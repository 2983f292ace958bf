package unnamed;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelection;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

import java.util.List;

/**
 * media3's AdaptiveTrackSelection, built with every tuning value given and no track type, plus the
 * bitrate checkpoint step used while building adaptation checkpoints.
 */
public final class AdaptiveSelection extends AdaptiveTrackSelection {

    public AdaptiveSelection(
            TrackGroup group,
            int[] tracks,
            BandwidthMeter bandwidthMeter,
            long minDurationForQualityIncreaseMs,
            long maxDurationForQualityDecreaseMs,
            long minDurationToRetainAfterDiscardMs,
            int maxWidthToDiscard,
            int maxHeightToDiscard,
            float bandwidthFraction,
            float bufferedFractionToLiveEdgeForQualityIncrease,
            List<AdaptationCheckpoint> adaptationCheckpoints,
            Clock clock) {
        // TYPE_UNSET gives the selection no track type of its own; every tuning value goes to
        // media3 as given.
        super(group, tracks, TrackSelection.TYPE_UNSET, bandwidthMeter, minDurationForQualityIncreaseMs,
                maxDurationForQualityDecreaseMs, minDurationToRetainAfterDiscardMs, maxWidthToDiscard,
                maxHeightToDiscard, bandwidthFraction, bufferedFractionToLiveEdgeForQualityIncrease,
                adaptationCheckpoints, clock);
    }

    /**
     * Adds one checkpoint to every non-null builder: the sum of all current bitrates as the total
     * bandwidth, and the builder's own current bitrate as its allocated bandwidth.
     */
    public static void addCheckpoints(List<ImmutableListBuilder> checkpoints, long[] checkpointBitrates) {
        // Sum over every entry, so each checkpoint records the bandwidth summed across all
        // builders.
        long totalBitrate = 0;
        for (long bitrate : checkpointBitrates) {
            totalBitrate += bitrate;
        }
        // checkpointBitrates needs at least checkpoints.size() entries: index i pairs builder i
        // with its own bitrate.
        for (int i = 0; i < checkpoints.size(); i++) {
            ImmutableListBuilder builder = checkpoints.get(i);
            // A null builder gets no checkpoint, yet its bitrate still counts in the total.
            // Example: bitrates {500, 1500} give checkpoints (2000, 500) and (2000, 1500).
            if (builder != null) {
                builder.add(new AdaptationCheckpoint(totalBitrate, checkpointBitrates[i]));
            }
        }
    }
}
