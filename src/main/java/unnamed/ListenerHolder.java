package unnamed;

/**
 * The frame dispatcher of an ArrayAccumulator (dynamicanimation's AnimationCallbackDispatcher):
 * keeps its owner and the kind of merged role it plays (3 for ArrayAccumulator).
 */
public final class ListenerHolder {
    public final Object owner;
    /**
     * Tells which role this holder plays; 3 marks an ArrayAccumulator's dispatcher.
     */
    public final int kind;

    public ListenerHolder(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
