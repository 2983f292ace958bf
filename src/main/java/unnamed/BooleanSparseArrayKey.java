/*
 * Wraps a SparseBooleanArray so it can act as a key with equals and hashCode based on its
 * contents.
 */
package unnamed;

import android.util.SparseBooleanArray;

public final class BooleanSparseArrayKey {

    public final SparseBooleanArray array;

    public BooleanSparseArrayKey(SparseBooleanArray array) {
        this.array = array;
    }

    @Override
    public final boolean equals(Object other) {
        int i;
        if (this == other) {
            return true;
        }
        if (!(other instanceof BooleanSparseArrayKey)) {
            return false;
        }
        // Below SDK 24, equality is decided by the size and the key at each index only; the
        // boolean values are not compared.
        if (FlagHolder.sdkInt < 24) {
            if (this.array.size() != ((BooleanSparseArrayKey) other).array.size()) {
                return false;
            }
            for (i = 0; i < this.array.size(); ++i) {
                if (this.getKeyAt(i) == ((BooleanSparseArrayKey) other).getKeyAt(i)) continue;
                return false;
            }
            return true;
        }
        return this.array.equals(((BooleanSparseArrayKey) other).array);
    }

    @Override
    public final int hashCode() {
        // The pre-24 hash starts at the size and folds in each key with multiplier 31; for
        // example, keys 3 and 7 give 2*31+3=65, then 65*31+7=2022.
        if (FlagHolder.sdkInt < 24) {
            int hash = this.array.size();
            int i = 0;
            while (i < this.array.size()) {
                hash = hash * 31 + this.getKeyAt(i);
                ++i;
            }
            return hash;
        }
        return this.array.hashCode();
    }

    /**
     * The index is passed with the current size to StateChecks.checkIndex before keyAt reads it.
     */
    public final int getKeyAt(final int index) {
        StateChecks.checkIndex(index, this.array.size());
        return this.array.keyAt(index);
    }
}
