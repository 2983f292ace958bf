package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scrolls a list to a position once it has laid out: mode 0 the group list and mode 1 the URL
 * list of the live source dialog, any other mode the RecyclerView given as target.
 */
public final class ScrollToPosition implements Runnable {
    public final Object target;
    public final int position;
    public final int mode;

    public ScrollToPosition(Object target, int position, int mode) {
        this.target = target;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public void run() {
        // Modes 0 and 1 need a LiveSourceDialog whose binding is a DialogLiveBinding; any other
        // target throws ClassCastException.
        switch (mode) {
            case 0:
                ((DialogLiveBinding) ((LiveSourceDialog) target).binding).groupList.scrollToPosition(position);
                return;
            case 1:
                ((DialogLiveBinding) ((LiveSourceDialog) target).binding).urlList.scrollToPosition(position);
                return;
            // Every mode other than 0 and 1 treats target as the RecyclerView itself.
            default:
                ((RecyclerView) target).scrollToPosition(position);
        }
    }
}
