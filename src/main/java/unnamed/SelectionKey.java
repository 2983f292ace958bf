package unnamed;

import android.util.SparseBooleanArray;

import androidx.media3.common.util.Util;

/**
 * Equality and hash depend only on the wrapped flags, so keys with equal flags match in
 * maps and sets.
 */
public final class SelectionKey {
    public final BooleanSparseArrayKey flags;

    static {
        SparseBooleanArray array = new SparseBooleanArray();
        StateChecks.requireStateFlag(!false);
        new BooleanSparseArrayKey(array);
        int sdkInt = Util.SDK_INT;
        Integer.toString(0, 36);
    }

    public SelectionKey(BooleanSparseArrayKey flags) {
        this.flags = flags;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectionKey)) {
            return false;
        }
        return this.flags.equals(((SelectionKey) obj).flags);
    }

    @Override
    public final int hashCode() {
        return this.flags.hashCode();
    }
}
