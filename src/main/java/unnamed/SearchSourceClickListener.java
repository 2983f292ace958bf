package unnamed;

import android.view.View;

import com.github.catvod.utils.Cache;
import com.github.tvbox.osc.bean.SiteBean;

/**
 * The search-source dialog's buttons by kind: 0 check all sites, 1 clear all, 2 toggle
 * "search_default_only", 3 clear the search input.
 */
public final class SearchSourceClickListener implements View.OnClickListener {
    public final SearchSourceDialog dialog;
    public final int kind;

    public SearchSourceClickListener(SearchSourceDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        SiteAdapter adapter = dialog.siteAdapter;
        switch (kind) {
            case 0:
                // Every listed site is checked, with value "1".
                for (SiteBean site : adapter.sites) {
                    adapter.selected.put(site.getKey(), "1");
                }
                adapter.notifyDataSetChanged();
                break;
            case 1:
                adapter.selected.clear();
                adapter.notifyDataSetChanged();
                break;
            case 2:
                // The flag is flipped and stored first, then the dialog redraws its mode views.
                Cache.put("search_default_only", !Cache.get("search_default_only", false));
                dialog.updateModeViews();
                break;
            // Kind 3 and any kind above it clear the search input.
            default:
                ((SearchBinding) dialog.binding).searchInput.setText("");
                break;
        }
    }
}
