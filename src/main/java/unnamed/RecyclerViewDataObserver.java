/*
 * Watches a TvRecyclerView's adapter and sets the view's 勿买宝完买勿全付 field to true on a full data
 * change; no other change callback is overridden.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

public final class RecyclerViewDataObserver extends RecyclerView.AdapterDataObserver {

    public final TvRecyclerView recyclerView;

    public RecyclerViewDataObserver( TvRecyclerView recyclerView ) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onChanged() {
        this.recyclerView.勿买宝完买勿全付 = true;
    }
}
