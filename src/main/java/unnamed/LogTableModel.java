package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Table model over log entries, one row each: level, source and message.
 */
public final class LogTableModel extends AbstractTableModel {
    private final List<LogEntry> entries = new ArrayList<>();

    /** Appends an entry as the last row. */
    public void executeForCount(LogEntry entry) {
        // The row is stored before the event fires, so listeners already see the new row count.
        entries.add(entry);
        int row = entries.size() - 1;
        fireTableRowsInserted(row, row);
    }

    public boolean isEmpty() {
        return entries.isEmpty();
    }

    public int getCount() {
        return entries.size();
    }

    @Override
    public int getRowCount() {
        return entries.size();
    }

    @Override
    public int getColumnCount() {
        return 3;
    }

    @Override
    public Object getValueAt(int row, int column) {
        // row must be below getRowCount(), otherwise the list throws.
        LogEntry entry = entries.get(row);
        switch (column) {
            case 0:
                return entry.level;
            case 1:
                return entry.source;
            // Every column past 1 returns the message.
            default:
                return entry.message;
        }
    }
}
