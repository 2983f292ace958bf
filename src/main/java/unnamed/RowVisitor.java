package unnamed;

/** Visits the rows of a table dump (CallbackDispatcher's row kinds). */
public interface RowVisitor {
    void onPositionChanged(RowCursor row, int newPosition);

    void appendRow(RowCursor row, int appendRowCount);
}
