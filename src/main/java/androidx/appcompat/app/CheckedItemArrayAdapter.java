package androidx.appcompat.app;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

/**
 * Lives in androidx.appcompat.app because AlertController is package-private there.
 * Array adapter for a multi-choice dialog list that restores check marks from a shared boolean
 * array.
 */
public final class CheckedItemArrayAdapter extends ArrayAdapter {
    public final AlertController.AlertParams checkedState;
    public final AlertController.RecycleListView listView;

    public CheckedItemArrayAdapter(AlertController.AlertParams checkedState,ContextThemeWrapper ctx, int i, CharSequence[] charSequenceArr,AlertController.RecycleListView listView) {
        // 16908308 is passed as the text view id that ArrayAdapter fills with each item's label.
        super(ctx, i, 16908308, charSequenceArr);
        this.checkedState = checkedState;
        this.listView = listView;
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        boolean isItemChecked = false;
        boolean[] checkedItems = this.checkedState.mCheckedItems;
        // A null array means nothing is preset; the array must have at least as many entries as
        // items.
        if (checkedItems != null && checkedItems[position]) {
            isItemChecked = true;
        }
        if (isItemChecked) {
            // Items are only ever checked here, never unchecked, so clearing relies on the list
            // view's own state.
            this.listView.setItemChecked(position, true);
        }
        return view;
    }
}
