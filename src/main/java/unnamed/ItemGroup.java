package unnamed;

import com.google.common.collect.Range;

import java.util.ArrayList;

/** Ranges a collector gathers (Guava ImmutableRangeSet.Builder's list), in the order added. */
public final class ItemGroup {

    /**
     * Kept in the order added; nothing here merges, sorts or removes duplicates.
     */
    final ArrayList<Range> items = new ArrayList<>();

    /** Appends a range. */
    public ItemGroup add(Range range) {
        items.add(range);
        return this;
    }
}
