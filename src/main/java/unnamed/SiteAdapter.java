package unnamed;

import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.bean.SiteBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The site list of the search-source dialog: one check box per site, checked while the site's key
 * is in {@link #selected}.
 */
public final class SiteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<SiteBean> sites = new ArrayList<>();
    /** Checked site keys, each mapped to "1". */
    public HashMap<String, String> selected = new HashMap<>();

    public void setData(List<SiteBean> sites, HashMap<String, String> selected) {
        // sites is copied, so later changes to the caller's list don't show. selected is the
        // caller's own map, so changes made through it are seen on both sides.
        this.sites = new ArrayList<>(sites);
        this.selected = selected;
        // Every row is rebound, since any site or check may have changed.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is a bare CheckBox, and onBindViewHolder casts itemView back to it.
        CheckBox box = new CheckBox(parent.getContext());
        box.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(box) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CheckBox box = (CheckBox) holder.itemView;
        SiteBean site = sites.get(position);
        // The old listener is dropped first, so setting the state while rebinding changes nothing.
        box.setOnCheckedChangeListener(null);
        box.setText(site.getName());
        box.setChecked(selected.containsKey(site.getKey()));
        // The listener keeps the position and site as of this bind.
        box.setOnCheckedChangeListener(new SiteCheckListener(this, site, position));
    }

    @Override
    public int getItemCount() {
        return sites.size();
    }
}
