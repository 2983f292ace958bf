package unnamed;

/** How a map segment holds its keys or values: by strong or by weak reference (Guava MapMakerInternalMap.Strength). */
public enum RefStrength {
    STRONG,
    /**
     * A weakly held entry can disappear once its referent is collected.
     */
    WEAK
}
