/*
 * Selects between byte arrays (kind 0) and int arrays (any other kind) and gives, for the chosen
 * type, array creation, element size in bytes, a pool label and length.
 */
package unnamed;

public final class ArrayPoolKind {
    public final int kind; // 0 = byte arrays, anything else = int arrays

    public ArrayPoolKind(int k) { kind = k; }

    public final Object newArray(int size) {
        return kind == 0 ? new byte[size] : new int[size];
    }

    public final int getElementSize() {
        return kind == 0 ? 1 : 4;
    }

    public final String getPoolName() {
        return kind == 0 ? "ByteArrayPool" : "IntegerArrayPool";
    }

    /**
     * The array passed in must match the kind, or the cast throws ClassCastException.
     */
    public final int getLength(Object array) {
        return kind == 0 ? ((byte[]) array).length : ((int[]) array).length;
    }
}
