package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List of source URLs (kind "live" for live sources) with one selected entry. A click selects the
 * URL through the listener; a long click removes it from the history, except the selected one.
 */
public final class UrlAdapter extends RecyclerView.Adapter<UrlAdapter.Holder> {
    public final SourceLoader listener;
    public final String kind;
    private final List<String> urls = new ArrayList<>();
    /**
     * -1 means no row is selected, so a long click may remove any row.
     */
    private int selected = -1;

    public UrlAdapter(SourceLoader listener, String kind) {
        this.listener = listener;
        this.kind = kind;
    }

    /** Shows these URLs with the one at selected marked. */
    public void setData(int selected, List urls) {
        // Taken as given; an index outside the list marks no row.
        this.selected = selected;
        this.urls.clear();
        // Copies into the adapter's own list, so later changes to the caller's list do not show
        // until setData runs again.
        this.urls.addAll(urls);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // simple_list_item_1 holds the single text1 view the holder looks up.
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        // Focusable so key navigation can land on each row.
        view.setFocusable(true);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        String url = urls.get(position);
        holder.text.setText(url);
        holder.itemView.setActivated(position == selected);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time because rows removed since binding shift it,
            // which can leave the bound position stale.
            int pos = holder.getBindingAdapterPosition();
            int old = selected;
            selected = pos;
            notifyItemChanged(old);
            notifyItemChanged(pos);
            listener.setTitle(urls.get(pos));
        });
        holder.itemView.setOnLongClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            // The selected URL is never removed; the long click is still consumed.
            if (pos == selected) {
                return true;
            }
            listener.removeFromHistory(urls.remove(pos));
            // A removal above the selection shifts it up by one. For example, with selected 3,
            // removing row 1 gives selected 2.
            if (pos < selected) {
                selected--;
            }
            notifyItemRemoved(pos);
            // Returning true keeps the long press from also firing a click.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(View view) {
            super(view);
            text = view.findViewById(android.R.id.text1);
        }
    }
}
