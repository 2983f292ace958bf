package unnamed;

/** One playlist entry; target is its current timeline. */
public class PlaylistItem {
    /**
     * Public and mutable; it is null until assigned and can be replaced.
     */
    public SourceKey target;
}
