package unnamed;

import android.util.SparseBooleanArray;

import androidx.media3.common.util.Util;

/**
 * Equality and hash depend only on the wrapped selection, so keys with equal selections match in
 * maps and sets.
 */
public final class SelectionKey {
    public final BooleanSparseArrayKey selection;

    static {
        SparseBooleanArray array = new SparseBooleanArray();
        StateChecks.requireStateFlag(!false);
        new BooleanSparseArrayKey(array);
        int sdkInt = Util.SDK_INT;
        Integer.toString(0, 36);
    }

    public SelectionKey(BooleanSparseArrayKey arrayKey) {
        this.selection = arrayKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectionKey)) {
            return false;
        }
        return this.selection.equals(((SelectionKey) obj).selection);
    }

    @Override
    public final int hashCode() {
        return this.selection.hashCode();
    }
}
