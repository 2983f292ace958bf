package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.catvod.utils.Cache;
import com.github.catvod.utils.Json;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.SiteBean;
import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.adapter.GridAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * The search screen: a keyword searches the sites chosen for the source in use (SearchSourceDialog,
 * mode 0), the results show as each site answers, and the words searched are kept
 * ("search_history") as tags that search again. A result opens the detail screen. Started with
 * extra "title" (event 3, the web remote's search), it searches that word.
 */
public class SearchPage extends BaseActivity {
    public EditText searchInput;
    /** Set once a search was asked for. */
    public boolean searchRequested;
    public final GridAdapter resultAdapter = new GridAdapter(true);
    public View resultLayout;
    public TextView emptyView;
    public LinearLayout historyTags;
    public View searchButton;
    /** The word searched last. */
    public String keyword;
    /** 1 while sites are being searched, else 0. */
    public int searchState;
    /** Sites of the current search still to answer. */
    public int pending;
    public Search searchTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        searchInput = findViewById(R.id.etSearch);
        resultLayout = findViewById(R.id.llSearchResult);
        emptyView = findViewById(R.id.tvSearchEmpty);
        historyTags = findViewById(R.id.llSearchHistory);
        searchButton = findViewById(R.id.tvSearch);
        RecyclerView results = findViewById(R.id.mGridView);
        results.setLayoutManager(new LinearLayoutManager(this));
        results.setAdapter(resultAdapter);
        // The detail screen gets the video's id, sourceKey, name as "title" and pic.
        resultAdapter.setOnItemClickListener((adapter, view, position) -> {
            VodInfo vod = resultAdapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putString("id", vod.id);
            bundle.putString("sourceKey", vod.sourceKey);
            bundle.putString("title", vod.name);
            bundle.putString("pic", vod.pic);
            jumpActivity(DetailActivity.class, bundle);
        });
        // The task and listeners must exist before searchWord, which clicks the search button for
        // an intent word.
        searchTask = new Search();
        searchButton.setOnClickListener(new ClickActionListener(this, 10));
        findViewById(R.id.ivSearchClear).setOnClickListener(new ClickActionListener(this, 11));
        findViewById(R.id.tvSearchSources).setOnClickListener(v -> new SearchSourceDialog(this, 0).show());
        showHistory();
        searchWord(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        searchWord(intent);
    }

    @Override
    protected void onDestroy() {
        // Queued site searches are dropped and running ones interrupted. The executor cannot be
        // used again afterwards.
        searchTask.executor.shutdownNow();
        super.onDestroy();
    }

    private void searchWord(Intent intent) {
        String word = intent.getStringExtra("title");
        // A missing or empty "title" starts no search.
        if (!TextUtils.isEmpty(word)) {
            searchInput.setText(word);
            // The intent's word goes through the same click listener as a tap.
            searchButton.performClick();
        }
    }

    /** The kept words as tags, the latest first; a tag searches its word again. */
    private void showHistory() {
        historyTags.removeAllViews();
        for (Object word : StateChecks.getSearchHistory()) {
            // The tag is inflated with historyTags as parent but not attached, so it gets that
            // layout's params; addView attaches it.
            TextView tag = (TextView) getLayoutInflater().inflate(R.layout.item_list, historyTags, false);
            tag.setText(word.toString());
            tag.setTextColor(getColor(R.color.search_tag));
            tag.setOnClickListener(v -> {
                searchInput.setText(word.toString());
                searchButton.performClick();
            });
            historyTags.addView(tag);
        }
    }

    /** A site answered for word: its videos join the list; the empty page shows when none found. */
    private void onFound(String word, List<VodInfo> found) {
        // Answers for an earlier word, or after the search ended, are dropped. They neither add
        // videos nor lower pending.
        if (!word.equals(keyword) || searchState == 0) return;
        resultAdapter.addData(found);
        // The last site to answer ends the search and decides the empty page. With 3 sites, the
        // third answer brings pending to 0.
        if (--pending == 0) {
            searchState = 0;
            emptyView.setVisibility(resultAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The search session of this screen: each chosen site is searched by a SearchTask on
     * "search_threads" threads; the home site alone while "search_default_only" is set.
     */
    public final class Search extends SearchSession {
        /**
         * The pool size is read once. A changed "search_threads" applies on the next screen.
         */
        Search() {
            super(Executors.newFixedThreadPool(StateChecks.getSearchThreads()));
        }

        public void start(int mode, String word) {
            // The word moves to the front and its old entry is removed. Searching b in [a, b, c]
            // gives [b, a, c].
            List<String> history = StateChecks.getSearchHistory();
            history.remove(word);
            history.add(0, word);
            // Only the 20 newest words are stored.
            Cache.put("search_history", Json.toJson(history.subList(0, Math.min(history.size(), 20))));
            showHistory();
            ((ThreadPoolExecutor) executor).getQueue().clear();
            List<String> keys = new ArrayList<>();
            SiteBean home = ChannelRepository.get().getHomeSite();
            // With default-only set and no home site, no site is searched.
            if (Cache.get("search_default_only", false)) {
                if (home != null) keys.add(home.getKey());
            } else {
                for (Object key : StateChecks.getCheckedSourcesWithDefault().keySet()) keys.add(key.toString());
            }
            // keyword and searchState must already be set for this search, or onFound discards
            // every answer.
            pending = keys.size();
            if (pending == 0) {
                // With no site to ask, pending is set to 1 so this empty answer brings it to 0.
                // That ends the search and shows the empty page.
                pending = 1;
                onFound(word, new ArrayList<>());
            }
            for (String key : keys) {
                executor.execute(new SearchTask(this, word, key, mode));
            }
        }

        @Override
        public void search(String key, String word) {
            List<VodInfo> found = new ArrayList<>();
            SiteBean site = ChannelRepository.get().getSite(key);
            try {
                // An unknown key or a failing site still answers with an empty list, so pending
                // still counts down.
                if (site != null) found = SiteApi.search(site, word);
            } catch (IOException | RuntimeException e) {
                // a site that fails adds nothing
            }
            List<VodInfo> result = found;
            // onFound touches views and pending, so it runs on the UI thread. That also keeps
            // every change to pending on one thread.
            runOnUiThread(() -> onFound(word, result));
        }
    }
}
