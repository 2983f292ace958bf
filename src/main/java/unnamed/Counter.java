package unnamed;

/** A counter starting at a value. */
public class Counter {
    public int value;

    /**
     * The starting value is stored as given. Negatives are not rejected.
     */
    public Counter(int value) {
        this.value = value;
    }
}
