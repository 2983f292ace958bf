package unnamed;

/** The registered reader steps, tried in order ("list" holds a ReaderStep[]). */
public final class ReaderRegistry {
    /**
     * Typed as Object, so readers must cast it back to ReaderStep[].
     */
    public Object list;

    public ReaderRegistry(ReaderStep... steps) {
        this.list = steps;
    }
}
