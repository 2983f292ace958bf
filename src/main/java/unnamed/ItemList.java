package unnamed;

import java.util.List;

public final class ItemList {

    /**
     * This is a raw List, so element types go unchecked. The field starts null.
     */
    public List items;

}
