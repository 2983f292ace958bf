package unnamed;

/**
 * The concurrent map that owns the segments (Guava MapMakerInternalMap). Its entry helper makes
 * the segments and entries for one key/value strength pair, and copies entries when a chain is cut.
 */
public final class InternalMap {

    /**
     * Chosen for one key/value strength pair; every segment and entry come from it.
     */
    final EntryHelper entryHelper;

    public InternalMap(EntryHelper entryHelper) {
        this.entryHelper = entryHelper;
    }
}
