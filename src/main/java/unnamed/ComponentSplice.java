package unnamed;

/** One component of a scheduled splice event: its tag and UTC splice time. */
public final class ComponentSplice {
    public final int componentTag;
    /**
     * Stored exactly as given; nothing here converts its units.
     */
    public final long utcSpliceTime;

    public ComponentSplice(int componentTag, long utcSpliceTime) {
        this.componentTag = componentTag;
        this.utcSpliceTime = utcSpliceTime;
    }
}
