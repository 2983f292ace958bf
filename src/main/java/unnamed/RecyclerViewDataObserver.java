package unnamed;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

public final class RecyclerViewDataObserver extends DataObserverBase {

    public final TvRecyclerView recyclerView;

    public RecyclerViewDataObserver( TvRecyclerView recyclerView ) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onChanged() {
        this.recyclerView.勿买宝完买勿全付 = true;
    }
}
