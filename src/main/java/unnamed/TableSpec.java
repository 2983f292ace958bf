package unnamed;

/**
 * A database table as expected by the code: its name and its columns (ColumnSpec).
 */
public final class TableSpec {
    /**
     * Both fields are typed Object, so readers cast the name and the ColumnSpec list themselves.
     */
    public Object tableName;
    public Object columns;
}
