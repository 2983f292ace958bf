package unnamed;

import android.graphics.Typeface;

/** The emoji font's typeface and its parsed metadata (TaskRunnable 18). */
public class MetadataHolder {
    public final Typeface typeface;
    /**
     * Both fields are final, so a holder never changes after construction.
     */
    public final Object metadata;

    public MetadataHolder(Typeface typeface, Object metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
