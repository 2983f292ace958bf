/*
 * Compares the old and new items of a container and reports each removal and addition through
 * onRemoved and onAdded. Those two methods log the change when the logger is enabled and then
 * consult the listener list. diffAndDispatch handles arrays and dispatchChange handles single
 * items. Both report removals before additions. With notifyAudio set, each removal is followed by
 * releaseFirst and each addition is preceded by acquireFirst.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventDispatcher {

    public static final LoggerAdapter logger;

    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    static {
        Properties properties = LogConfig.properties;
        logger = LogConfig.getLogger(EventDispatcher.class.getName());
    }

    public final void releaseFirst() {

        CopyOnWriteArrayList list = listeners;
        if (list != null && list.size() > 0) {
            Object first = list.get(0);
            Objects.requireNonNull(first);

            throw null;
        }
    }

    public final void acquireFirst() {

        CopyOnWriteArrayList list = listeners;
        if (list != null && list.size() > 0) {
            Object first = list.get(0);
            Objects.requireNonNull(first);

            throw null;
        }
    }

    /**
     * Diffs by equals(): each new entry is scanned against every old entry, and any old entry it
     * matches is set to null in place. Afterwards the surviving oldItems are removals and the
     * non-null slots of addedItems are additions. Example: old [a, b] and new [b, c] leave old [a,
     * null] and added [null, c], so a is removed and c is added. One new entry can clear several
     * equal old entries. A repeated new entry counts as added once its old match has been cleared.
     */
    public final void diffAndDispatch(Object container, Object[] oldItems, Object[] newItems, String itemKind, boolean notifyAudio) {

        // Stays null when newItems is null, and then the addition pass is skipped entirely.
        Object[] addedItems = null;
        if (newItems != null) {
            addedItems = new Object[newItems.length];
            int ai = newItems.length - 1;
            while (ai >= 0) {
                boolean isNewItem = true;
                if (oldItems != null) {
                    int bi = oldItems.length - 1;
                    while (bi >= 0) {
                        Object n = newItems[ai];
                        if (n != null && n.equals(oldItems[bi])) {
                            isNewItem = false;
                            oldItems[bi] = null;
                        }
                        bi--;
                    }
                }
                if (isNewItem) {
                    addedItems[ai] = newItems[ai];
                }
                ai--;
            }
        }

        Object item;
        // Removals are reported first, walking from the end of the array toward index 0.
        if (oldItems != null) {
            int i = oldItems.length - 1;
            while (i >= 0) {
                if (oldItems[i] != null) {
                    onRemoved(itemKind, container, oldItems[i]);
                    if (notifyAudio) {
                        item = oldItems[i];
                        releaseFirst();
                    }
                }
                i--;
            }
        }

        // Additions are reported in ascending index order, unlike the removal pass.
        if (addedItems != null) {
            int i = 0;
            while (i < addedItems.length) {
                if (addedItems[i] != null) {
                    if (notifyAudio) {
                        acquireFirst();
                    }
                    onAdded(itemKind, container, addedItems[i]);
                }
                i++;
            }
        }
    }

    /**
     * Single-item form of the diff. A change from a to b reports the removal of a, then the
     * addition of b. Equal items, or null on both sides, report nothing. A change from null to b
     * reports only the addition.
     */
    public final void dispatchChange(Object container, Object oldItem, Object newItem, String itemKind, boolean notifyAudio) {

        if (oldItem != null && !oldItem.equals(newItem)) {
            onRemoved(itemKind, container, oldItem);
            if (notifyAudio) {
                releaseFirst();
            }
        }

        if (newItem != null && !newItem.equals(oldItem)) {
            if (notifyAudio) {
                acquireFirst();
            }
            onAdded(itemKind, container, newItem);
        }
    }

    public final void onRemoved(String kind, Object container, Object item) {

        LoggerAdapter log = logger;
        LoggerAdapter logger = log;
        // The message is built only when logging is enabled, in the form "Container <container> -
        // <item> as <kind>".
        if (logger.isEnabled()) {
            String msg = "Container " + container + " - " + item + " as " + kind;
            Object[] emptyArgs = new Object[0];
            logger.log(msg, emptyArgs);
        }

        CopyOnWriteArrayList list = listeners;
        if (list != null) {
            new WeakReference(container);
            new WeakReference(item);

            if (list.size() > 0) {
                Object first = list.get(0);
                Objects.requireNonNull(first);

                throw null;

            }
        }
    }

    public final void onAdded(String string, Object obj, Object obj2) {

        LoggerAdapter logger2 = logger;
        LoggerAdapter logger = logger2;
        // Same message format as onRemoved, with " + " in place of " - ".
        if (logger.isEnabled()) {
            StringBuilder sb = new StringBuilder("Container ");
            sb.append(obj);
            sb.append(" + ");
            sb.append(obj2);
            sb.append(" as ");
            sb.append(string);
            logger.log(sb.toString(), new Object[0]);
        }
        CopyOnWriteArrayList list = listeners;
        if (list != null) {
            new WeakReference(obj);
            new WeakReference(obj2);


            if (list.size() > 0) {
                Object obj3 = list.get(0);
                Objects.requireNonNull(obj3);

                throw null;
            }
        }
    }
}
