package unnamed;

/** A playlist's timeline made of one timeline per item (media3 PlaylistTimeline role). */
public abstract class QueueSnapshot extends SourceKey {
    public final SourceKey[] items;

    public QueueSnapshot(SourceKey[] items) {
        // The array is held as given, not copied, so later changes to it show through.
        this.items = items;
    }
}
