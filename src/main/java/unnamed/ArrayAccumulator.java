/*
 * Groups shared state with no behavior: a thread-local slot, a handler, a map, a pending list, a
 * dirty flag, and a ListenerHolder built around this instance.
 */
package unnamed;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;

public final class ArrayAccumulator {

    public static final ThreadLocal threadLocalState = new ThreadLocal();

    public ConfigChangeHandler data;
    public final SimpleArrayMap lock = new SimpleArrayMap();
    public final ArrayList pending = new ArrayList();
    public final ListenerHolder listeners = new ListenerHolder(this, 3);
    public boolean dirty = false;

}
