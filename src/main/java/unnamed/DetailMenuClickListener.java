/*
 * Handles clicks on the detail screen. The action code fixed at construction picks one of nine
 * behaviors, and each reads or changes state held on the shared DetailActivity. The behaviors are
 * casting the current episode, opening player settings, reversing the episode order, opening a
 * quick search dialog, toggling a favorite, starting the player, triggering a player action,
 * copying an episode URL, and opening the episode dialog. Most branches find the current episode
 * through vodInfo.seriesMap, keyed by playFlag and indexed by playIndex.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.CastVideo;
import com.github.tvbox.osc.bean.SiteBean;
import com.github.tvbox.osc.bean.VodCollect;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.adapter.QuickSearchAdapter;
import com.owen.tvrecyclerview.widget.V7LinearLayoutManager;

import java.util.ArrayList;
import org.greenrobot.eventbus.EventBus;

public final class DetailMenuClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 through 7 each have a case, and any other value
     * falls to the episode dialog.
     */
    public final int action;
    public final DetailActivity activity;

    public DetailMenuClickListener(DetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DetailActivity activity = this.activity;
        switch (action) {
            case 0:
                // CAST_LISTENER
                String url = activity.vodInfo.seriesMap.get(activity.vodInfo.playFlag).get(activity.vodInfo.playIndex).url;
                // A non-empty sourceText replaces the episode URL for casting, while the cast
                // title still comes from the episode's name.
                if (!TextUtils.isEmpty(activity.binding.sourceText)) {
                    url = activity.binding.sourceText;
                }
                new CastDialog(activity, new CastVideo(activity.vodInfo.seriesMap.get(activity.vodInfo.playFlag).get(activity.vodInfo.playIndex).name, url)).show();
                break;
            case 1:
                activity.showPlayerSettings();
                break;
            case 2:
                // REVERSE_LISTENER
                if (activity.vodInfo != null && !activity.vodInfo.seriesMap.isEmpty()) {
                    activity.vodInfo.reverseSort = !activity.vodInfo.reverseSort;
                    activity.keyword = "";
                    // The old selection is cleared before reversing, because afterwards the same
                    // playIndex would point at a different episode. The size check skips this when
                    // playIndex is already out of range.
                    if (activity.vodInfo.seriesMap.get(activity.vodInfo.playFlag).size() > activity.vodInfo.playIndex) {
                        activity.vodInfo.seriesMap.get(activity.vodInfo.playFlag).get(activity.vodInfo.playIndex).selected = false;
                    }
                    activity.vodInfo.reverse();
                    if (activity.vodInfo.seriesMap.get(activity.vodInfo.playFlag).size() > activity.vodInfo.playIndex) {
                        // Maps the index to its mirror position so it follows the same episode.
                        // For example, with 10 episodes, index 2 becomes 10 - 1 - 2 = 7, and that
                        // episode is then marked selected.
                        activity.vodInfo.playIndex = activity.vodInfo.seriesMap.get(activity.vodInfo.playFlag).size() - 1 - activity.vodInfo.playIndex;
                        activity.vodInfo.seriesMap.get(activity.vodInfo.playFlag).get(activity.vodInfo.playIndex).selected = true;
                        // When a sharedVodInfo exists, it gets the new index, series map and sort
                        // flag so it stays in step with vodInfo.
                        if (activity.sharedVodInfo != null) {
                            activity.sharedVodInfo.playIndex = activity.vodInfo.playIndex;
                            activity.sharedVodInfo.seriesMap = activity.vodInfo.seriesMap;
                            activity.sharedVodInfo.reverseSort = activity.vodInfo.reverseSort;
                        }
                    }
                    // Reapplies the info and refreshes the list whether or not the index was in
                    // range.
                    activity.applyVodInfo(activity.sourceKey, activity.vodInfo);
                    activity.refreshSeriesList();
                    break;
                }
                break;
            case 3:
                // QUICK_SEARCH_LISTENER
                BaseActivity baseActivity = activity.baseActivity;
                // Builds the quick search dialog by hand. It has a results grid and a word grid,
                // both starting with empty lists. Item clicks are routed to
                // SearchDialogItemClickListener with codes 0 for results and 1 for words.
                SearchWordDialog searchDialog = new SearchWordDialog(baseActivity);
                searchDialog.position = 0;
                searchDialog.gridView = searchDialog.findViewById(R.id.mGridView);
                searchDialog.searchAdapter = new QuickSearchAdapter();
                searchDialog.gridView.setHasFixedSize(true);
                RecyclerView gridView = searchDialog.gridView;
                searchDialog.getContext();
                gridView.setLayoutManager(new V7LinearLayoutManager(1));
                searchDialog.gridView.setAdapter(searchDialog.searchAdapter);
                searchDialog.searchAdapter.setOnItemClickListener(new SearchDialogItemClickListener(searchDialog, 0));
                searchDialog.searchAdapter.setNewData(new ArrayList<>());
                searchDialog.wordAdapter = new SearchWordAdapter(R.layout.item_search_word_split, 3, new ArrayList<>());
                (searchDialog.wordGridView = searchDialog.findViewById(R.id.mGridViewWord))
                        .setAdapter(searchDialog.wordAdapter);
                searchDialog.wordGridView.setLayoutManager(new V7LinearLayoutManager(0));
                searchDialog.wordAdapter.setOnItemClickListener(new SearchDialogItemClickListener(searchDialog, 1));
                searchDialog.wordAdapter.setNewData(new ArrayList<>());
                // Search words are requested only after the word adapter is in place, and before
                // the dialog is shown.
                activity.loadSearchWords();
                searchDialog.show();
                // The dismiss listener is attached after show, with code 1 selecting its branch in
                // DetailDismissListener.
                searchDialog.setOnDismissListener(new DetailDismissListener(activity, 1));
                break;
            case 4:
                // FAVORITE_LISTENER
                String favoriteText = ((DetailActivityView) activity.detailView).favoriteView.getText().toString();
                TextView favoriteView;
                int favoriteLabel;
                if (activity.getString(R.string.det_fav_unstar).equals(favoriteText)) {
                    SiteBean site = ChannelRepository.get().getSite(activity.sourceKey);
                    String api = activity.sourceKey;
                    // The site must exist for sourceKey, since getName is called on it without a
                    // check.
                    String name = site.getName();
                    // Inserts only when no record matches this source, id and name, so repeated
                    // clicks add no duplicate. The toast and the label change happen either way.
                    if (LiveSourceConfig.findCollect(api, activity.vodInfo.id, activity.vodInfo.name) == null) {
                        VodCollect vodCollect = new VodCollect();
                        vodCollect.sourceKey = api;
                        vodCollect.vodId = activity.vodInfo.id;
                        vodCollect.vodTitle = activity.vodInfo.name;
                        vodCollect.updateTime = System.currentTimeMillis();
                        vodCollect.name = activity.vodInfo.name;
                        vodCollect.pic = activity.vodInfo.pic;
                        // Set to 1 when the site name contains the bracketed marker, and to 0
                        // otherwise.
                        vodCollect.i99 = name.contains("[密]") ? 1 : 0;
                        FavoriteHolder favorites = RoomDatabaseProvider.getDatabase().getFavorites();
                        ScopedSession scopedSession = (ScopedSession) favorites.session;
                        // The insert runs between begin/acquire and release. markSuccessful is
                        // reached only if the insert returns normally, and release runs in finally
                        // even when it throws.
                        scopedSession.begin();
                        scopedSession.acquire();
                        try {
                            ((CollectionDao) favorites.collectionDao).insert(vodCollect);
                            scopedSession.markSuccessful();
                        } finally {
                            scopedSession.release();
                        }
                    }
                    ToastHelper.showToast(activity.getString(R.string.det_fav_add));
                    favoriteView = ((DetailActivityView) activity.detailView).favoriteView;
                    favoriteLabel = R.string.det_fav_star;
                } else {
                    // Looks up the record by the same source, id and name key, and deletes it only
                    // if one is found.
                    VodCollect existing = LiveSourceConfig.findCollect(activity.sourceKey, activity.vodInfo.id, activity.vodInfo.name);
                    if (existing != null) {
                        RoomDatabaseProvider.getDatabase().getFavorites().delete(existing);
                    }
                    ToastHelper.showToast(activity.getString(R.string.det_fav_del));
                    favoriteView = ((DetailActivityView) activity.detailView).favoriteView;
                    favoriteLabel = R.string.det_fav_unstar;
                }
                // After adding, the label shows the star string. After removing, it shows the
                // unstar string, so the next click reverses the action.
                favoriteView.setText(activity.getString(favoriteLabel));
                // Posts event code 19 on the default EventBus after either branch, so other
                // subscribers can react to the change.
                Messenger.send(19, EventBus.getDefault());
                break;
            case 5:
                activity.startPlayer();
                break;
            case 6:
                StateChecks.disableClickTemporarily(view);
                activity.binding.playerView.getListener().performAction();
                break;
            case 7:
                // COPY_LISTENER
                ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService("clipboard");
                // Copies the URL of the first episode in the current flag's list, not the one at
                // playIndex. An empty list or a missing flag entry throws.
                clipboardManager.setPrimaryClip(ClipData.newPlainText(null, activity.vodInfo.seriesMap.get(activity.vodInfo.playFlag).get(0).url));
                ToastHelper.showToast(activity.getString(R.string.det_url));
                break;
            default:
                StateChecks.disableClickTemporarily(view);
                // Default branch: any action code outside 0 to 7 opens the episode dialog with the
                // current info and sourceText.
                new EpisodeDialog(activity, activity.vodInfo, activity.binding.sourceText).show();
                break;
        }
    }
}
