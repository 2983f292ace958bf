package unnamed;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

/** Selects an option of a settings list once it has laid out (mode 0). */
public final class SelectRunnable implements Runnable {
    public final TvRecyclerView list;
    public final int position;
    public final int mode;

    public SelectRunnable(TvRecyclerView list, int position, int mode) {
        this.list = list;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public void run() {
        // Only position is applied here. mode plays no part in run.
        list.setSelectedPosition(position);
    }
}
