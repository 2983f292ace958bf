package unnamed;

/**
 * One column of a TableSpec.
 */
public final class ColumnSpec {
    /**
     * Unset until assigned; there is no constructor that fills it.
     */
    public String name;
}
