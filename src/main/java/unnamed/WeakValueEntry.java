package unnamed;

/** An entry whose value is held by a weak reference (Guava MapMakerInternalMap.WeakValueEntry). */
public interface WeakValueEntry extends SegmentEntry {

    /**
     * Returns the reference itself, not the value, so its entry stays reachable.
     */
    WeakValueReference getValueReference();
}
