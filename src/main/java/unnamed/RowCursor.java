package unnamed;

/** A row of a table dump. */
public class RowCursor {
    /**
     * The reference is final, but the list is filled and changed freely.
     */
    public final java.util.List<Object> values = new java.util.ArrayList<>();
}
