package unnamed;

/**
 * A state value: its code, its count and the data that goes with it.
 */
public final class StateBundle {
    public final int state;
    public final int count;
    public final Object data;

    /**
     * The fields are final, but data is stored as given, not copied.
     */
    public StateBundle(int state, int count, Object data) {
        this.state = state;
        this.count = count;
        this.data = data;
    }
}
