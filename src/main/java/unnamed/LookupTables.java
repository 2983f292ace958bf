/*
 * Holds three fixed public int arrays and a constructor that hands its class table, factor, state
 * table, length table and name straight to TableBase. The two row arrays are filled once, at class
 * load, by PlayerCallbackHub.packFlags, with each call taking eight small values; the offsets
 * array is written out directly.
 */
package unnamed;

public final class LookupTables extends TableBase {
    /**
     * 32 entries, each built from eight values between 0 and 4, so 256 values in all. Entries are
     * read by position, so inserting or removing one shifts every entry after it.
     */
    public static final int[] primaryRows = new int[]{
            PlayerCallbackHub.packFlags(1, 1, 1, 1, 1, 1, 1, 1),
            PlayerCallbackHub.packFlags(1, 1, 1, 1, 1, 1, 0, 0),
            PlayerCallbackHub.packFlags(1, 1, 1, 1, 1, 1, 1, 1),
            PlayerCallbackHub.packFlags(1, 1, 1, 0, 1, 1, 1, 1),
            PlayerCallbackHub.packFlags(1, 1, 1, 1, 1, 1, 1, 1),
            PlayerCallbackHub.packFlags(1, 1, 1, 1, 1, 1, 1, 1),
            PlayerCallbackHub.packFlags(1, 1, 1, 1, 1, 1, 1, 1),
            PlayerCallbackHub.packFlags(1, 1, 1, 1, 1, 1, 1, 1),
            PlayerCallbackHub.packFlags(2, 2, 2, 2, 2, 2, 2, 2),
            PlayerCallbackHub.packFlags(2, 2, 2, 2, 2, 2, 2, 2),
            PlayerCallbackHub.packFlags(2, 2, 2, 2, 2, 2, 2, 2),
            PlayerCallbackHub.packFlags(2, 2, 2, 2, 2, 2, 2, 2),
            PlayerCallbackHub.packFlags(2, 2, 2, 2, 2, 2, 2, 2),
            PlayerCallbackHub.packFlags(2, 2, 2, 2, 2, 2, 2, 2),
            PlayerCallbackHub.packFlags(2, 2, 2, 2, 2, 2, 2, 2),
            PlayerCallbackHub.packFlags(2, 2, 2, 2, 2, 2, 2, 1),
            PlayerCallbackHub.packFlags(3, 3, 3, 3, 3, 3, 3, 3),
            PlayerCallbackHub.packFlags(3, 3, 3, 3, 3, 3, 3, 3),
            PlayerCallbackHub.packFlags(3, 3, 3, 3, 3, 3, 3, 3),
            PlayerCallbackHub.packFlags(3, 3, 3, 3, 3, 3, 3, 3),
            PlayerCallbackHub.packFlags(2, 2, 2, 2, 2, 2, 2, 2),
            PlayerCallbackHub.packFlags(2, 2, 2, 2, 2, 2, 2, 2),
            PlayerCallbackHub.packFlags(2, 2, 2, 2, 2, 2, 2, 2),
            PlayerCallbackHub.packFlags(2, 2, 2, 2, 2, 2, 2, 2),
            PlayerCallbackHub.packFlags(2, 2, 2, 2, 2, 2, 2, 2),
            PlayerCallbackHub.packFlags(2, 2, 2, 2, 2, 2, 2, 2),
            PlayerCallbackHub.packFlags(2, 2, 2, 2, 2, 2, 2, 2),
            PlayerCallbackHub.packFlags(2, 2, 2, 2, 2, 2, 2, 2),
            PlayerCallbackHub.packFlags(3, 3, 3, 3, 3, 3, 3, 3),
            PlayerCallbackHub.packFlags(3, 3, 3, 3, 3, 4, 4, 4),
            PlayerCallbackHub.packFlags(4, 4, 4, 4, 4, 4, 4, 4),
            PlayerCallbackHub.packFlags(4, 4, 4, 4, 4, 0, 0, 0)};
    /**
     * Three entries of eight values each, 24 values in all, ranging from 0 to 3.
     */
    public static final int[] secondaryRows = new int[]{
            PlayerCallbackHub.packFlags(1, 0, 0, 3, 1, 1, 1, 1),
            PlayerCallbackHub.packFlags(1, 1, 1, 1, 2, 2, 2, 2),
            PlayerCallbackHub.packFlags(2, 2, 1, 1, 0, 0, 0, 0)};
    /**
     * Six plain integers from 0 to 2, stored as they are rather than packed.
     */
    public static final int[] offsets = new int[]{0, 1, 1, 2, 0, 0};

    public LookupTables(
            PlayerCallbackHub classTable,
            int classFactor,
            PlayerCallbackHub stateTable,
            int[] charLenTable,
            String name) {
        // The constructor only forwards its arguments and does not read any of the static arrays
        // itself.
        super(classTable, classFactor, stateTable, charLenTable, name);
	}
}
