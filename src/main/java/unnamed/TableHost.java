package unnamed;

import javax.swing.JTable;

/**
 * A log table and the model it shows.
 */
public final class TableHost {
    public final JTable table;
    public final LogTableModel model;

    /**
     * Pairs a table with the model it shows; neither is checked for null.
     */
    public TableHost(JTable table, LogTableModel model) {
        this.table = table;
        this.model = model;
    }
}
