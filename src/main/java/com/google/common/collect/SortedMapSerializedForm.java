package com.google.common.collect;

import java.util.Comparator;

public final class SortedMapSerializedForm extends ImmutableMap.SerializedForm {
    private static final long serialVersionUID = 0;
    private final Comparator<Object> comparator;

    /**
     * Keeps the source set's comparator so the rebuilt collection orders elements identically.
     */
    public SortedMapSerializedForm(ImmutableSortedMap sortedSet) {
        super(sortedSet);
        this.comparator = sortedSet.comparator();
    }

    @Override
    public final ImmutableSortedMap.Builder makeBuilder(int i) {
        // The size hint i is ignored; entries are ordered by the stored comparator.
        return new ImmutableSortedMap.Builder(this.comparator);
    }
}
