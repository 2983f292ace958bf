/*
 * When run, scrolls a TvListHolder's list to the currently played item. Mode 0 uses the absolute
 * play index. Any other mode uses the item's position within the current page, or scrolls to the
 * top when the item is on another page.
 */
package unnamed;

public final class ScrollToPositionTask implements Runnable {
    public final int mode;
    public final TvListHolder holder;

    public ScrollToPositionTask(TvListHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                TvListHolder tvListHolder = this.holder;
                tvListHolder.listView.scrollToPosition(tvListHolder.vodInfo.playIndex);
                return;
            default:
                TvListHolder tvListHolder2 = this.holder;
                int playIndex = tvListHolder2.vodInfo.playIndex;
                int pageSize = tvListHolder2.pageSize;
                int pageStart = tvListHolder2.currentPage * pageSize;
                // Only scroll to the played item when it lies on the current page
                if (playIndex >= pageStart && playIndex < pageStart + pageSize) {
                    // This equals playIndex modulo pageSize. Example with pageSize 10 and page 1:
                    // playIndex 13 gives 3, and playIndex 19 gives -1, which the next line turns
                    // into 9.
                    int position = (playIndex + 1) % pageSize - 1;
                    tvListHolder2.listView.scrollToPosition(position >= 0 ? position : pageSize - 1);
                } else {
                    tvListHolder2.listView.scrollToPosition(0);
                }
                return;
        }
    }
}
