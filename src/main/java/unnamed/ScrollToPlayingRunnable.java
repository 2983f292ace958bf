/*
 * Feeds a log entry to the host table's model through executeForCount, then scrolls the table so
 * its last row is visible.
 */
package unnamed;

public final class ScrollToPlayingRunnable implements Runnable {
    public final TableHost owner;
    public final LogEntry target;

    public ScrollToPlayingRunnable(TableHost tableHost, LogEntry playingPos) {
        this.owner = tableHost;
        this.target = playingPos;
    }

    @Override
    public final void run() {
        TableHost host = this.owner;
        host.model.executeForCount(this.target);
        // An empty model has no last row, and getCount() - 1 would be -1.
        if (!host.model.isEmpty()) {
            // Scroll to the last row
            host.table.scrollRectToVisible(host.table.getCellRect(host.model.getCount() - 1, 0, true));
        }
    }
}
