/*
 * Checkbox handler for one site row. Checking stores the site's key in the adapter's selected map
 * and unchecking removes it. Either way, the row at the stored position is redrawn.
 */
package unnamed;

import android.widget.CompoundButton;

import com.github.tvbox.osc.bean.SiteBean;

public final class SiteCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int position;
    public final SiteAdapter adapter;
    public final SiteBean site;

    public SiteCheckListener(SiteAdapter adapter, SiteBean site, int position) {
        this.adapter = adapter;
        this.site = site;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // The map is keyed by site key with a constant value, so checking twice still leaves a
            // single entry.
            adapter.selected.put(site.getKey(), "1");
        } else {
            adapter.selected.remove(site.getKey());
        }
        // position is fixed when the listener is built, so a listener must be rebuilt whenever its
        // row moves.
        adapter.notifyItemChanged(position);
    }
}
