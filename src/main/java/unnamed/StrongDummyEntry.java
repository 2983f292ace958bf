package unnamed;

/** Strong key, no value: the entry of a set-like segment. */
public class StrongDummyEntry extends StrongKeyEntry {

    public StrongDummyEntry(Object key, int hash) {
        super(key, hash);
    }

    @Override
    public final Object getValue() {
        // Every entry returns the same marker, so the segment behaves as a set.
        return DummyValue.VALUE;
    }
}
