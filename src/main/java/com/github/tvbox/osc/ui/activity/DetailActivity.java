package com.github.tvbox.osc.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.Result;
import com.github.tvbox.osc.bean.SiteBean;
import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.ui.adapter.SeriesAdapter;
import com.github.tvbox.osc.ui.adapter.SeriesFlagAdapter;
import com.github.tvbox.osc.ui.adapter.SeriesGroupAdapter;
import com.owen.tvrecyclerview.widget.V7LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AudioPresets;
import unnamed.ChannelRepository;
import unnamed.DetailActivityView;
import unnamed.DetailBinding;
import unnamed.DetailMenuClickListener;
import unnamed.DetailPresenter;
import unnamed.DetailTaskRunnable;
import unnamed.KeyedLiveData;
import unnamed.LiveSourceConfig;
import unnamed.PlayFragment;
import unnamed.SearchSession;
import unnamed.SeriesClickHandler;
import unnamed.SeriesPanel;
import unnamed.ToastHelper;

/**
 * The video detail screen, opened with the video's "id", "sourceKey" (its site), "title" and
 * "pic": it loads the detail from the site and shows the play sources (flags), the episode pages
 * and the episodes of the chosen source, with the menu of DetailMenuClickListener.
 */
public class DetailActivity extends BaseActivity {
    /** The mode the detail tasks run in (read by DetailTaskRunnable). */
    public static final int FLAG_DEFAULT = 0;

    public DetailBinding binding;
    public DetailActivityView detailView;
    public BaseActivity baseActivity = this;
    /** runs the page's quick searches (null while none is set up). */
    public SearchSession session;
    /** The site the shown video comes from, and the video's id there. */
    public String sourceKey;
    public String vodId;
    public VodInfo vodInfo;
    /** The copy of vodInfo the player works on (null while nothing plays). */
    public VodInfo sharedVodInfo;
    /** The page's player (null until something plays in the page). */
    public PlayFragment playerHolder;
    /** Shows another video's detail here (TaskRunnable2 1); none is set. */
    public DetailPresenter detailPresenter;
    /** Whether the page uses its TV layout (dialogs opened from it follow it). */
    public boolean isTv;
    /** Set when the page is left for the home screen while the video keeps its state. */
    public boolean isExiting;

    public final KeyedLiveData resultLiveData = new KeyedLiveData();
    public String errorMessage;
    public boolean initialized;
    public boolean cancelled;
    /** Tasks waiting for the detail; run on taskExecutor (poolSize threads) once it is shown. */
    public List<Runnable> pendingTasks = new ArrayList<>();
    public ExecutorService taskExecutor;
    public int poolSize = 2;
    public final ExecutorService loader = Executors.newCachedThreadPool();
    /** Posted once the detail shows: whether it is a favourite, and its site's name. */
    public boolean favoriteState;
    public String sourceState;
    /** The word of the quick search, and the results found so far. */
    public String keyword = "";
    public final ArrayList<Object> loadedData = new ArrayList<>();

    public final SeriesFlagAdapter flagAdapter = new SeriesFlagAdapter();
    public final SeriesGroupAdapter groupAdapter = new SeriesGroupAdapter();
    public final SeriesAdapter seriesAdapter = new SeriesAdapter();
    /** The episode page shown, and how many episodes a page holds. */
    public int currentGroup;
    public int groupSize = 20;
    /** The play source of the episode last played. */
    public String lastFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = LayoutInflater.from(this).inflate(R.layout.activity_detail, null);
        setContentView(root);
        // The same binding goes into this field and the base class's field, so both see the same
        // views.
        super.binding = binding = new DetailBinding(root);
        detailView = new DetailActivityView(root);
        errorMessage = getString(R.string.det_timeout);
        // Missing extras count as an empty bundle, so the id, key, title and picture come back
        // null instead of throwing.
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        vodId = extras.getString("id");
        sourceKey = extras.getString("sourceKey");
        detailView.nameView.setText(extras.getString("title"));
        // The poster passed in shows until applyVodInfo loads the detail's own.
        Glide.with(this).load(extras.getString("pic")).into(detailView.picView);

        binding.flagView.setLayoutManager(new V7LinearLayoutManager(0));
        binding.flagView.setAdapter(flagAdapter);
        // Handler kinds here: 0 for flags, 2 for episode pages, 1 for episodes. Kind 2 also takes
        // quick-search results in onResult.
        flagAdapter.setOnItemClickListener(new SeriesClickHandler(this, 0));
        binding.groupView.setLayoutManager(new V7LinearLayoutManager(0));
        binding.groupView.setAdapter(groupAdapter);
        groupAdapter.setOnItemClickListener(new SeriesClickHandler(this, 2));
        binding.seriesView.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(this, 4));
        binding.seriesView.setAdapter(seriesAdapter);
        seriesAdapter.setOnItemClickListener(new SeriesClickHandler(this, 1));
        // buttons and actions pair by index and must stay the same length. For example, tvPlay
        // gets action 5 and tvCollect gets action 4.
        int[] buttons = {R.id.tvPlay, R.id.tvCast, R.id.tvSort, R.id.tvQuickSearch, R.id.tvCollect, R.id.tvCopy, R.id.tvEpisodes};
        int[] actions = {5, 0, 2, 3, 4, 7, 8};
        for (int i = 0; i < buttons.length; i++) root.findViewById(buttons[i]).setOnClickListener(new DetailMenuClickListener(this, actions[i]));

        playerHolder = new PlayFragment();
        // commitNow attaches the fragment at once, so playerHolder is ready before anything calls
        // play.
        getSupportFragmentManager().beginTransaction().add(R.id.previewPlayer, playerHolder).commitNow();
        // Results arrive only through this observer, which is tied to the screen's lifecycle.
        resultLiveData.observe(this, this::onResult);
        // This task runs on the calling thread, not on loader.
        new DetailTaskRunnable(this, -1).run();
    }

    @Override
    protected void onDestroy() {
        // shutdownNow interrupts loads still running, so they do not go on past the screen.
        loader.shutdownNow();
        super.onDestroy();
    }

    /** Shows the loading text and requests the detail (timed out after 15 s, see DetailTaskRunnable 6). */
    public void loadInitialData() {
        initialized = true;
        binding.loadingView.setText(R.string.home_loading);
        binding.loadingView.setVisibility(View.VISIBLE);
        // The detail request runs on the loader pool, off the main thread.
        loader.execute(new DetailTaskRunnable(this, 6));
    }

    /** Loads the detail of sourceKey and vodId again. */
    public static void reloadDetail(DetailActivity activity) {
        // Clearing initialized lets a reload follow the same path as the first load.
        activity.initialized = false;
        activity.loadInitialData();
    }

    private void onResult(Result result) {
        // Results keyed "search" are quick-search results. They bypass the error and detail
        // handling below.
        if ("search".equals(result.key)) {
            new SeriesClickHandler(this, 2).onDataLoaded(result.data);
            return;
        }
        // On error the loading view keeps showing the message and vodInfo is left unchanged.
        if (result.error != null) {
            binding.loadingView.setText(result.error);
            ToastHelper.showToast(result.error);
            return;
        }
        // The new info is applied before tasks 5 and 8, which run right here and read it.
        applyVodInfo(sourceKey, (VodInfo) result.data);
        new DetailTaskRunnable(this, 5).run();
        new DetailTaskRunnable(this, 8).run();
    }

    /** Shows info, the video of the site of key: its info, flags and the episodes of its play flag. */
    public void applyVodInfo(String key, VodInfo info) {
        sourceKey = key;
        vodInfo = info;
        detailView.nameView.setText(info.name);
        detailView.desView.setText(info.des);
        Glide.with(this).load(info.pic).into(detailView.picView);
        // A favourite is matched by site key, video id and name together.
        favoriteState = LiveSourceConfig.findCollect(key, info.id, info.name) != null;
        detailView.favoriteView.setText(favoriteState ? R.string.det_fav_star : R.string.det_fav_unstar);
        SiteBean site = ChannelRepository.get().getSite(key);
        // A site not in the repository shows its raw key as the name.
        sourceState = site == null ? key : site.getName();
        // The page holds the playing episode. A playIndex of 45 with 20 per page gives page 2, and
        // a negative playIndex gives page 0.
        currentGroup = Math.max(info.playIndex, 0) / groupSize;
        refreshSeriesList();
    }

    /** Draws the flags and the episodes again (after their order or the video changed). */
    public void refreshSeriesList() {
        flagAdapter.setNewData(vodInfo.seriesFlags);
        refreshSeries();
    }

    /** Shows the episode pages of the play flag and the page that holds the playing episode. */
    public void refreshSeries() {
        // showPage returns the page actually shown, which may differ from the one asked for, so it
        // is stored back.
        currentGroup = SeriesPanel.showPage(vodInfo, currentGroup, groupSize, groupAdapter, seriesAdapter);
        // Task 10 is posted on the series view to run 100 ms later, not now.
        binding.seriesView.postDelayed(new DetailTaskRunnable(this, 10), 100);
    }

    /** An episode was picked: it plays. */
    public void refreshSeriesState() {
        startPlayer();
    }

    /** Plays the episode at vodInfo.playIndex of the play flag in the page's player, shown from then on. */
    public void startPlayer() {
        lastFlag = vodInfo.playFlag;
        // The player gets the site key along with the info.
        vodInfo.sourceKey = sourceKey;
        // The preview player stays hidden until the first play.
        findViewById(R.id.previewPlayer).setVisibility(View.VISIBLE);
        playerHolder.play(vodInfo);
    }

    /** Opens the settings of the page's player. */
    public void showPlayerSettings() {
        // Nothing opens when the page has no player.
        if (playerHolder != null) playerHolder.controller.getListener().showPlayerSettingsDialog();
    }

    /** Starts the quick search for keyword (the video's name when none was picked). */
    public void loadSearchWords() {
        // An empty keyword falls back to the video's name. A keyword already set is kept for the
        // next search.
        if (keyword.isEmpty() && vodInfo != null) keyword = vodInfo.name;
        // Earlier results are cleared before the new search adds to the list.
        loadedData.clear();
        loader.execute(new DetailTaskRunnable(this, 3));
    }

    /** Closes the loading dialog. */
    public void hideProgress() {
        AudioPresets.dismissLoadingDialog();
    }

    /** Brings the page back to the front after it was left for the home screen (isExiting cleared). */
    public void resetFlow() {
        isExiting = false;
        // REORDER_TO_FRONT brings the existing instance forward when it is in the task, so
        // onCreate does not run again.
        startActivity(new android.content.Intent(this, DetailActivity.class)
                .addFlags(android.content.Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
    }

    /** Leaves the detail page. */
    public void finishDetail() {
        finish();
    }
}
