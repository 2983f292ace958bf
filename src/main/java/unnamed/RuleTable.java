/*
 * A TableBase built from two PlayerCallbackHub tables, a factor, a length table and a name. It
 * also carries static tables of packed flags that callers read directly.
 */
package unnamed;

public final class RuleTable extends TableBase {
    /**
     * Forwards all five arguments unchanged to TableBase, adding no state of its own.
     */
    public RuleTable(PlayerCallbackHub classTable, int classFactor, PlayerCallbackHub stateTable, int[] charLenTable, String name) {
        super(classTable, classFactor, stateTable, charLenTable, name);
    }

    /**
     * Each entry is one int packed by PlayerCallbackHub.packFlags from eight small values. The
     * leading rows mix zeros with a few non-zero values. Several middle rows pack all zeros, and
     * the long tail of rows packs eight 2s each. Reordering arguments or rows changes the packed
     * ints that lookups by index return.
     */
    public static final int[] cellRules = new int[]{PlayerCallbackHub.packFlags(2, 0, 0, 0, 0, 0, 0, 0), PlayerCallbackHub.packFlags(0, 0, 0, 0, 0, 0, 2, 2), PlayerCallbackHub.packFlags(0, 0, 0, 0, 0, 0, 0, 0), PlayerCallbackHub.packFlags(0, 0, 0, 1, 0, 0, 0, 0), PlayerCallbackHub.packFlags(0, 0, 0, 0, 7, 0, 0, 0), PlayerCallbackHub.packFlags(3, 0, 0, 0, 0, 0, 0, 0), PlayerCallbackHub.packFlags(0, 0, 0, 0, 0, 0, 0, 0), PlayerCallbackHub.packFlags(0, 0, 0, 0, 0, 0, 0, 0), PlayerCallbackHub.packFlags(6, 0, 4, 0, 8, 0, 0, 0), PlayerCallbackHub.packFlags(0, 9, 5, 0, 0, 0, 0, 0), PlayerCallbackHub.packFlags(0, 0, 0, 0, 0, 0, 0, 0), PlayerCallbackHub.packFlags(0, 0, 0, 0, 0, 0, 0, 0), PlayerCallbackHub.packFlags(0, 0, 0, 0, 0, 0, 0, 0), PlayerCallbackHub.packFlags(0, 0, 0, 0, 0, 0, 0, 0), PlayerCallbackHub.packFlags(0, 0, 0, 0, 0, 0, 0, 0), PlayerCallbackHub.packFlags(0, 0, 0, 0, 0, 0, 0, 0), PlayerCallbackHub.packFlags(2, 2, 2, 2, 2, 2, 2, 2), PlayerCallbackHub.packFlags(2, 2, 2, 2, 2, 2, 2, 2), PlayerCallbackHub.packFlags(2, 2, 2, 2, 2, 2, 2, 2), PlayerCallbackHub.packFlags(2, 2, 2, 2, 2, 2, 2, 2), PlayerCallbackHub.packFlags(2, 2, 2, 2, 2, 2, 2, 2), PlayerCallbackHub.packFlags(2, 2, 2, 2, 2, 2, 2, 2), PlayerCallbackHub.packFlags(2, 2, 2, 2, 2, 2, 2, 2), PlayerCallbackHub.packFlags(2, 2, 2, 2, 2, 2, 2, 2), PlayerCallbackHub.packFlags(2, 2, 2, 2, 2, 2, 2, 2), PlayerCallbackHub.packFlags(2, 2, 2, 2, 2, 2, 2, 2), PlayerCallbackHub.packFlags(2, 2, 2, 2, 2, 2, 2, 2), PlayerCallbackHub.packFlags(2, 2, 2, 2, 2, 2, 2, 2), PlayerCallbackHub.packFlags(2, 2, 2, 2, 2, 2, 2, 2), PlayerCallbackHub.packFlags(2, 2, 2, 2, 2, 2, 2, 2), PlayerCallbackHub.packFlags(2, 2, 2, 2, 2, 2, 2, 2), PlayerCallbackHub.packFlags(2, 2, 2, 2, 2, 2, 2, 2)};
    /**
     * Nine packed rows of eight values each, 72 values in all, built the same way as cellRules.
     * The same eight-argument packing applies, so each row's argument order matters.
     */
    public static final int[] boxRules = new int[]{PlayerCallbackHub.packFlags(0, 3, 1, 0, 0, 0, 0, 0), PlayerCallbackHub.packFlags(0, 0, 1, 1, 1, 1, 1, 1), PlayerCallbackHub.packFlags(1, 1, 1, 1, 2, 2, 2, 2), PlayerCallbackHub.packFlags(2, 2, 2, 2, 2, 2, 1, 1), PlayerCallbackHub.packFlags(1, 5, 1, 1, 1, 4, 1, 1), PlayerCallbackHub.packFlags(1, 1, 1, 6, 2, 1, 2, 1), PlayerCallbackHub.packFlags(1, 1, 1, 1, 1, 1, 2, 2), PlayerCallbackHub.packFlags(1, 1, 1, 2, 1, 1, 1, 1), PlayerCallbackHub.packFlags(1, 1, 1, 1, 2, 1, 0, 0)};
    /**
     * Ten int entries, all initialised to zero.
     */
    public static final int[] blankCounts = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
}
