package unnamed;

/**
 * A loading media source as its loader callback sees it (MultiKindHandler kind 12): the source
 * it loads for, and whether it has been released.
 */
public class SourceView {
    public final Object source;
    /**
     * Starts false and is set by the loader side on release.
     */
    public boolean released;

    public SourceView(Object source) {
        this.source = source;
    }
}
