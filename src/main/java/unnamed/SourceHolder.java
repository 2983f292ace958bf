package unnamed;

/** Holds the Source a posted task reaches its owner through. */
public class SourceHolder {
    /**
     * Null until assigned.
     */
    public Source source;
}
