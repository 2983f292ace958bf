package unnamed;

/** Builds track infos of a track group (CallbackDispatcher's image track kind). */
public interface FeatureFactory {
    /**
     * Called per track group; rendererIndex tells which renderer the infos are for.
     */
    com.google.common.collect.ImmutableList buildFeatures(int rendererIndex, androidx.media3.common.TrackGroup group, int[] support);
}
