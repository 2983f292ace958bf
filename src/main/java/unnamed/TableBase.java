package unnamed;

/**
 * A character-set state-machine model: the byte-class table and the number of classes, the state
 * transition table, the character length of each class and the model's charset name. Subclasses
 * (LookupTables, RuleTable) supply the packed tables.
 */
public abstract class TableBase {
    public final PlayerCallbackHub classTable;
    public final int classFactor;
    public final PlayerCallbackHub stateTable;
    public final int[] charLenTable;
    public final String name;

    public TableBase(PlayerCallbackHub classTable, int classFactor, PlayerCallbackHub stateTable,
                     int[] charLenTable, String name) {
        // The constructor keeps the references it is given; the tables are not copied.
        this.classTable = classTable;
        this.classFactor = classFactor;
        this.stateTable = stateTable;
        this.charLenTable = charLenTable;
        this.name = name;
    }
}
