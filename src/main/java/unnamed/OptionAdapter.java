package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A settings option list: each item shows the listener's label for its value; a click reports
 * the position and value to the listener. The current item is marked (selected), and a click
 * marks the clicked one.
 */
public final class OptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final OptionListener listener;
    /** When set, items take the focus in touch mode too, as on a TV remote. */
    public final boolean tv;
    /** The selection mode the caller asks for (see BaseDialog.defaultMode); every mode marks the current item. */
    public final int mode;
    public final List<Object> data = new ArrayList<>();
    /**
     * -1 means no item is marked; setData and notifyChanged replace it.
     */
    public int selected = -1;

    public OptionAdapter(OptionListener listener, boolean tv, int mode) {
        this.listener = listener;
        this.tv = tv;
        this.mode = mode;
    }

    /** Replaces the options; selected is the index of the current one. */
    public void setData(int selected, List<?> data) {
        this.selected = selected;
        this.data.clear();
        this.data.addAll(data);
        // Whole-list refresh, since both the items and the marked position may have changed.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // Padding and margins are raw pixels, not dp.
        view.setPadding(4, 8, 4, 8);
        // Options side by side stay apart, the marked one in its own colour.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(-1, -2);
        // The params above are MATCH_PARENT wide (-1) and WRAP_CONTENT high (-2).
        params.setMargins(4, 4, 4, 4);
        view.setLayoutParams(params);
        view.setGravity(android.view.Gravity.CENTER);
        view.setBackgroundResource(com.github.tvbox.osc.R.drawable.filter_value_bg);
        view.setFocusable(true);
        // Focusable in touch mode only for tv, so on a touch screen a tap clicks at once instead
        // of first taking focus.
        view.setFocusableInTouchMode(tv);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView view = (TextView) holder.itemView;
        Object value = data.get(position);
        view.setText(listener.formatSettingValue(value));
        // Drives the background's selected state; only the position equal to selected is marked.
        view.setSelected(position == selected);
        view.setOnClickListener(v -> {
            // Read at click time rather than using the bound position, since items may have moved
            // since binding. NO_POSITION means the item is being removed.
            int index = holder.getBindingAdapterPosition();
            if (index == RecyclerView.NO_POSITION) return;
            // Redraws the old and new marks before the listener is told.
            notifyChanged(selected, index, null);
            listener.saveSetting(index, data.get(index));
        });
    }

    /** Marks the item at selected instead of the one at previous (-1: none) and redraws both. */
    public void notifyChanged(int previous, int selected, Object payload) {
        this.selected = selected;
        // -1, meaning no earlier mark, is skipped. A previous equal to selected redraws that item
        // twice.
        if (previous >= 0) notifyItemChanged(previous, payload);
        notifyItemChanged(selected, payload);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
