package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list of controls with the view it is shown in and the presenter that drives that view.
 * MultiKindHandler restarts the list from its first item (resetAdapter) and re-enables the
 * presenter on the view when the view is ready again (onRefresh).
 */
public class ControlsHolder {
    /** Drives a view; enable attaches it to the view. */
    public interface Presenter {
        void enable(View view);
    }

    public final RecyclerView.Adapter<?> adapter;
    public final Presenter presenter;
    /**
     * Not set by the constructor, so it stays null until assigned. The presenter cannot be enabled
     * before then.
     */
    public View view;
    /**
     * Starts false. This class never changes it.
     */
    public boolean isRefreshed;

    public ControlsHolder(RecyclerView.Adapter<?> adapter, Presenter presenter) {
        this.adapter = adapter;
        this.presenter = presenter;
    }

    /** Rebinds count items from position on. */
    public void start(int position, int count) {
        // This only rebinds. Items added or removed need the structural notify calls, or positions
        // drift.
        adapter.notifyItemRangeChanged(position, count);
    }
}
