/*
 * Holds an accessibility CollectionInfo as an untyped object; the factory builds one from row,
 * column, selection-mode and hierarchy arguments.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public final class CollectionInfoWrapper {

    public final Object info;

    public CollectionInfoWrapper(Object info) {
        this.info = info;
    }

    public static CollectionInfoWrapper createCollectionInfo(
            int rowCount, int columnCount, int selectionMode, boolean isHierarchical) {
        // obtain takes isHierarchical before selectionMode, the reverse of this factory's
        // parameter order.
        return new CollectionInfoWrapper(
                AccessibilityNodeInfo.CollectionInfo.obtain(
                        rowCount,
                        columnCount,
                        isHierarchical,
                        selectionMode));
    }

}
