package unnamed;

/**
 * A loaded HLS media chunk of the current playlist, as far as sample streams need it: where its
 * samples start in each sample queue.
 */
public final class HlsMediaChunk {
    private final int[] firstSampleIndices;

    /** firstSampleIndices[i] is the write index of sample queue i when the chunk started loading. */
    public HlsMediaChunk(int[] firstSampleIndices) {
        // The array is kept as given, so later writes to it show here.
        this.firstSampleIndices = firstSampleIndices;
    }

    /** Index in sample queue sampleQueueIndex of the chunk's first sample. */
    public int getFirstSampleIndex(int sampleQueueIndex) {
        // An index outside the array throws ArrayIndexOutOfBoundsException.
        return firstSampleIndices[sampleQueueIndex];
    }
}
