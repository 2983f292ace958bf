package unnamed;

import java.util.Comparator;

public final class SortedSetSerializedForm extends SerializedForm {
    private static final long serialVersionUID = 0;
    private final Comparator<Object> comparator;

    /**
     * Keeps the source set's comparator so the rebuilt collection orders elements identically.
     */
    public SortedSetSerializedForm(OrderedCollection sortedSet) {
        super(sortedSet);
        this.comparator = sortedSet.comparator();
    }

    @Override
    public final ExpandableArray makeBuilder(int i) {
        return new ExpandableArray(this.comparator);
    }
}
