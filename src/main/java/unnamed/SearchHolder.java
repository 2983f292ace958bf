package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Holder whose result TaskRunnable 12 dispatches before refreshing its adapter. */
public abstract class SearchHolder {
    public RecyclerView.Adapter<?> adapter;

    public abstract SearchResult createResult();

    public abstract void dispatch(SearchResult result, int eventId, SwitchingInvoker invoker);
}
