package unnamed;

import android.util.SparseBooleanArray;

/**
 * Wraps a SparseBooleanArray for use as a key with value-based equality.
 */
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
        // Below API 24 only sizes and keys are compared; the stored booleans are ignored.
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
        if (FlagHolder.sdkInt < 24) {
            int index = this.array.size();
            int i2 = 0;
            while (i2 < this.array.size()) {
                // Example: keys {3, 7} give (2*31+3)*31+7 = 2022.
                index = index * 31 + this.getKeyAt(i2);
                ++i2;
            }
            return index;
        }
        // Must stay consistent with equals on each API level.
        return this.array.hashCode();
    }

    public final int getKeyAt(final int arg) {
        // Bounds-checked before keyAt.
        StateChecks.checkIndex(arg, this.array.size());
        return this.array.keyAt(arg);
    }
}
