/*
 * Lets the user choose which searchable sites take part in search, in mode 0 (search) or mode 1
 * (auto search). The constructor seeds checkedStates with "1" or "0" per site key from saved
 * choices; onCreate fills a grid adapter and wires the controls; dismiss copies the adapter's
 * selection back and stores it in Cache as JSON under the current API URL. When every site is
 * checked, that URL's entry is removed instead of stored, so only partial selections are kept.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.github.catvod.utils.Cache;
import com.github.catvod.utils.Json;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.SiteBean;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7GridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SearchSourceDialog extends BaseDialog {

    /**
     * 0 uses the search settings and shows the default-only row, 1 uses the auto-search settings
     * and hides it; any other value saves nothing on dismiss.
     */
    public final int searchMode;

    /**
     * Sites from ChannelRepository that are searchable and whose key StateChecks.isDoubanSite
     * rejects, in repository order; used as the adapter data and for the all-checked count.
     */
    public final ArrayList<SiteBean> searchableSites;

    /**
     * Site key to "1" (checked) or "0"; holds an entry for every searchable site after
     * construction.
     */
    public final HashMap<String, String> checkedStates = new HashMap<>();
    public TvRecyclerView recyclerView;
    public LinearLayout checkAllButton;
    public LinearLayout clearAllButton;
    public SiteAdapter siteAdapter;

    public SearchSourceDialog(Context context, int mode) {
        super(context);
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }
        this.searchMode = mode;
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        List<SiteBean> siteList = ChannelRepository.get().getSiteList();
        this.searchableSites = new ArrayList<>();
        for (SiteBean site : siteList) {
            if (site.isSearchable() && !StateChecks.isDoubanSite(site.getKey())) {
                searchableSites.add(site);
            }
        }
        Map<String, String> checkedSources;
        // Only key presence in the loaded map matters; mode 0 reads getCheckedSourcesWithDefault,
        // other modes getCurrentCheckedSources.
        if (searchMode == 0) {
            checkedSources = StateChecks.getCheckedSourcesWithDefault();
        } else {
            checkedSources = StateChecks.getCurrentCheckedSources();
        }
        // Example: sites a, b, c with saved keys {b} give checkedStates {a:"0", b:"1", c:"0"}.
        for (SiteBean site : searchableSites) {
            if (checkedSources.containsKey(site.getKey())) {
                checkedStates.put(site.getKey(), "1");
            } else {
                checkedStates.put(site.getKey(), "0");
            }
        }
    }

    @Override
    public void dismiss() {
        // Must run first so checkedSites reflects the user's clicks in the adapter rather than the
        // state loaded at construction.
        syncCheckedStates();
        HashMap<String, String> checkedSites = getCheckedSites();
        if (searchMode == 0) {
            // Count comparison: 5 searchable sites with 5 checked counts as all, so the URL's
            // entry is removed rather than saved.
            boolean isAll = searchableSites.size() == checkedSites.size();
            String apiUrl = StringDecoder.getCurrentApiBean().getUrl();
            // An empty API URL skips saving, though the empty-selection toast below can still
            // show.
            if (!apiUrl.isEmpty()) {
                Map<String, Map<String, String>> checkedSources = StateChecks.getCheckedSourcesForSearch();
                if (isAll) {
                    // With all checked and no stored map, nothing is written.
                    if (checkedSources != null) {
                        if (checkedSources.containsKey(apiUrl)) {
                            checkedSources.remove(apiUrl);
                        }
                        Cache.put("checked_sources_for_search", Json.toJson(checkedSources));
                    }
                } else {
                    // Stored shape is {apiUrl: {siteKey: "1", ...}}, serialized with Json.toJson
                    // into the search cache key.
                    if (checkedSources == null) {
                        checkedSources = new HashMap<>();
                    }
                    checkedSources.put(apiUrl, checkedSites);
                    Cache.put("checked_sources_for_search", Json.toJson(checkedSources));
                }
            }
        } else if (searchMode == 1) {
            boolean isAll = searchableSites.size() == checkedSites.size();
            String apiUrl = StringDecoder.getCurrentApiBean().getUrl();
            if (!apiUrl.isEmpty()) {
                Map<String, Map<String, String>> checkedSources = StateChecks.getCheckedSourcesForAutoSearch();
                if (isAll) {
                    if (checkedSources != null) {
                        if (checkedSources.containsKey(apiUrl)) {
                            checkedSources.remove(apiUrl);
                        }
                        Cache.put("checked_sources_for_auto_search", Json.toJson(checkedSources));
                    }
                } else {
                    if (checkedSources == null) {
                        checkedSources = new HashMap<>();
                    }
                    checkedSources.put(apiUrl, checkedSites);
                    Cache.put("checked_sources_for_auto_search", Json.toJson(checkedSources));
                }
            }
        }
        // An empty selection is not blocked here; an empty map may already have been saved above,
        // and only the toast is shown.
        if (checkedSites.isEmpty()) {
            ToastHelper.showToast("系统不允许指定为空，将重置为【接口默认】");
        }
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Copying the current attributes first keeps the window's other settings while gravity and
        // width are overridden.
        params.copyFrom(getWindow().getAttributes());
        params.gravity = 8388695;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        getWindow().setWindowAnimations(R.style.BottomDialogAnimation);
        getContext();
        recyclerView = (TvRecyclerView) findViewById(com.github.tvbox.osc.R.id.mGridView);
        checkAllButton = findViewById(com.github.tvbox.osc.R.id.checkAll);
        clearAllButton = findViewById(com.github.tvbox.osc.R.id.clearAll);
        siteAdapter = new SiteAdapter();
        recyclerView.setHasFixedSize(true);
        // More than 20 sites gives a two-column grid, otherwise one column.
        recyclerView.setLayoutManager(new V7GridLayoutManager(getContext(), searchableSites.size() > 20 ? 2 : 1));
        recyclerView.setAdapter(siteAdapter);
        HashMap<String, String> checkedSites = getCheckedSites();
        siteAdapter.setData(searchableSites, checkedSites);
        // 定位到第一个已选中的位置，如果没有选中项则定位到第一个
        int targetPosition = 0;
        for (int i = 0; i < searchableSites.size(); i++) {
            SiteBean site = searchableSites.get(i);
            if (checkedSites.containsKey(site.getKey())) {
                targetPosition = i;
                break;
            }
        }
        final int finalTargetPosition = targetPosition;
        // Posting defers the focus step until the view's message queue handles it, after onCreate
        // has returned.
        recyclerView.post(new FocusRunnable(finalTargetPosition, 3,SearchSourceDialog.this));
        // The integer tells SearchSourceClickListener which control it serves: 0 check-all, 1
        // clear-all, 2 default-search row, 3 clear-search icon.
        checkAllButton.setOnClickListener(new SearchSourceClickListener(SearchSourceDialog.this,0));
        clearAllButton.setOnClickListener(new SearchSourceClickListener(SearchSourceDialog.this,1));
        ((SearchBinding) binding).defaultSearchLayout.setOnClickListener(new SearchSourceClickListener(SearchSourceDialog.this,2));
        // Relies on binding, which createView assigns.
        updateModeViews();
        (((SearchBinding) binding).clearSearchIcon).setOnClickListener(new SearchSourceClickListener(SearchSourceDialog.this,3));

        ((SearchBinding) binding).searchInput.addTextChangedListener(new ClearButtonWatcher(SearchSourceDialog.this,3));
    }

    /**
     * Returns a new map holding only keys whose state is "1", e.g. {a:"1", b:"0"} yields {a:"1"};
     * it matches the adapter only after syncCheckedStates has run.
     */
    public final HashMap<String, String> getCheckedSites() {
        HashMap<String, String> checkedSites = new HashMap<>();
        Set<String> keySet = checkedStates.keySet();
        for (String key : keySet) {
            if (TextUtils.equals(checkedStates.get(key), "1"))
                checkedSites.put(key, "1");
        }
        return checkedSites;
    }

    @Override
    public final LayoutHolder createView(Context parentContext) {
        // Each required child is looked up in turn and i keeps the id of the current lookup;
        // checkAll, clearAll, mGridView and root are only checked for presence, and the inflated
        // root must be a FrameLayout for the cast below.
        View view = LayoutInflater.from(parentContext).inflate(R.layout.dialog_checkbox_search, null, false);
        int i = R.id.checkAll;
        LinearLayout checkAll = (LinearLayout) ViewFinder.findChildById(i, view);
        if (checkAll != null) {
            i = R.id.clearAll;
            LinearLayout clearAll = (LinearLayout) ViewFinder.findChildById(i, view);
            if (clearAll != null) {
                FrameLayout root = (FrameLayout) view;
                i = R.id.etSearch;
                EditText etSearch = (EditText) ViewFinder.findChildById(i, view);
                if (etSearch != null) {
                    i = R.id.ivClearSearch;
                    ImageView ivClearSearch = (ImageView) ViewFinder.findChildById(i, view);
                    if (ivClearSearch != null) {
                        i = R.id.ivSearchDefault;
                        ImageView ivSearchDefault = (ImageView) ViewFinder.findChildById(i, view);
                        if (ivSearchDefault != null) {
                            i = R.id.llSearchDefault;
                            LinearLayout llSearchDefault = (LinearLayout) ViewFinder.findChildById(i, view);
                            if (llSearchDefault != null) {
                                i = R.id.mGridView;
                                TvRecyclerView mGridView = (TvRecyclerView) ViewFinder.findChildById(i, view);
                                if (mGridView != null) {
                                    i = R.id.root;
                                    LinearLayout rootLinear = (LinearLayout) ViewFinder.findChildById(i, view);
                                    if (rootLinear != null) {
                                        return binding = new SearchBinding(root, etSearch, ivClearSearch, ivSearchDefault, llSearchDefault);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i still holds the id whose lookup returned null, e.g. R.id.etSearch when the search
        // field is absent, so the exception names that view.
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * In mode 0 the icon follows the cached search_default_only flag, which is read as false when
     * unset; in mode 1 the row is hidden; other modes change nothing.
     */
    public final void updateModeViews() {
        if (searchMode == 0) {
            ((SearchBinding) binding).defaultSearchLayout.setVisibility(View.VISIBLE);
            if (Cache.get("search_default_only", false)) {
                ((SearchBinding) binding).defaultSearchIcon.setImageResource(R.drawable.shape_search_checkall);
            } else {
                ((SearchBinding) binding).defaultSearchIcon.setImageResource(R.drawable.shape_search_clearall);
            }
        } else if (searchMode == 1) {
            ((SearchBinding) binding).defaultSearchLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A site counts as checked when its key is present in the adapter's selected map; sites not
     * held by the adapter keep their old value in checkedStates.
     */
    public final void syncCheckedStates() {
        Map currentChecked = siteAdapter.selected;
        for (SiteBean site : (ArrayList<SiteBean>) siteAdapter.sites) {
            boolean isChecked = currentChecked.containsKey(site.getKey());
            checkedStates.put(site.getKey(), isChecked ? "1" : "0");
        }
    }
}
