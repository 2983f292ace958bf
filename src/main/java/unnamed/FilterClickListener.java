package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.tvbox.osc.bean.MovieSort;
import com.github.tvbox.osc.ui.adapter.GridFilterKVAdapter;

/**
 * A value tapped in one filter row of the filter dialog: it becomes that filter's choice (tapped
 * again, or an empty value, clears it), and the grid is told to reload.
 */
public class FilterClickListener implements OnItemClickListener {
    public final FilterDialog dialog;
    public final MovieSort.SortData sortData;
    public final String filterKey;
    public final java.util.List<String> filterValues;

    public FilterClickListener(FilterDialog dialog, MovieSort.SortData sortData, String filterKey, java.util.List<String> filterValues) {
        this.dialog = dialog;
        this.sortData = sortData;
        this.filterKey = filterKey;
        this.filterValues = filterValues;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // position indexes filterValues, which must match the adapter's rows one to one.
        String value = filterValues.get(position);
        GridFilterKVAdapter row = (GridFilterKVAdapter) adapter;
        // An empty value means no filter, and tapping the current choice again also clears it; -1
        // leaves the row with nothing selected.
        if (value.isEmpty() || value.equals(sortData.filterSelect.get(filterKey))) {
            sortData.filterSelect.remove(filterKey);
            row.setSelected(-1);
        } else {
            sortData.filterSelect.put(filterKey, value);
            row.setSelected(position);
        }
        // The callback is optional; without one the choice is stored but nothing reloads.
        if (dialog.filterCallback != null) dialog.filterCallback.onFilterChange();
    }
}
