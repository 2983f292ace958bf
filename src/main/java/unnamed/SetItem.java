package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Map;

/** Key/value pairs a collector gathers, kept in the order they were set. */
public final class SetItem {

    /**
     * set always appends, so a repeated key is kept twice rather than replaced.
     */
    final ArrayList<Map.Entry> entries = new ArrayList<>();

    /** Appends the pair key=value. */
    public void set(Object key, Object value) {
        entries.add(new AbstractMap.SimpleImmutableEntry(key, value));
    }

    /** Appends every pair of other after this one's. */
    public void add(SetItem other) {
        // The entries are immutable, so both items may hold the same ones.
        entries.addAll(other.entries);
    }
}
