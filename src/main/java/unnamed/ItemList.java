package unnamed;

import java.util.List;

public final class ItemList {

    /**
     * This is a raw List, so element types go unchecked. The field starts null.
     */
    public List items;

    public int size() {
        return items.size();
    }

    public Object get(int index) {
        return items.get(index);
    }

    /** A new holder over a copy of the source's list, so later changes to the source don't reach it. */
    public static ItemList copyOf(ItemList source) {
        ItemList copy = new ItemList();
        copy.items = new java.util.ArrayList(source.items);
        return copy;
    }

}
