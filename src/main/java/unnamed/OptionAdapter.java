package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A settings option list: each item shows the listener's label for its value; a click reports
 * the position and value to the listener. With a selection mode other than 0 the clicked item
 * also becomes the selected (marked) one.
 */
public final class OptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final OptionListener listener;
    /** When set, items take the focus in touch mode too, as on a TV remote. */
    public final boolean tv;
    /** The selection mode (see BaseDialog.defaultMode): 0 marks no item. */
    public final int mode;
    public final List<Object> data = new ArrayList<>();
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
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setPadding(16, 8, 16, 8);
        view.setFocusable(true);
        view.setFocusableInTouchMode(tv);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView view = (TextView) holder.itemView;
        Object value = data.get(position);
        view.setText(listener.formatSettingValue(value));
        view.setSelected(mode != 0 && position == selected);
        view.setOnClickListener(v -> {
            int index = holder.getBindingAdapterPosition();
            if (index == RecyclerView.NO_POSITION) return;
            if (mode != 0) notifyChanged(selected, index, null);
            listener.saveSetting(index, data.get(index));
        });
    }

    /** Marks the item at selected instead of the one at previous (-1: none) and redraws both. */
    public void notifyChanged(int previous, int selected, Object payload) {
        this.selected = selected;
        if (previous >= 0) notifyItemChanged(previous, payload);
        notifyItemChanged(selected, payload);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
