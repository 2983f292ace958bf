package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.bean.Subtitle;
import com.github.tvbox.osc.ui.adapter.SubtitleAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The online subtitle search of a player (the subtitle choice's 在线搜索): a keyword (the video's
 * title to begin with), 搜索, and the results, five a page up to page 5 (SubtitleDialogListener takes
 * the answers, the taps and the paging). A zip result lists its entries; a subtitle is downloaded
 * and shown on the player (downloadTarget).
 */
public class SubtitleDialog extends BaseDialog {
    public EditText keywordInput;
    public Button searchButton;
    public View loadingView;
    public RecyclerView listView;
    public SubtitleAdapter subtitleAdapter;
    public SubtitleSearcher searcher;
    public int page = 1;
    public String keyword = "";
    public List<Subtitle> allSubtitles = new ArrayList<>();
    public SubtitleDownloadCallback.Target downloadTarget;
    public boolean loadingZip;

    public SubtitleDialog(Context context, Object host, String title) {
        super(context);
        SubtitleDialogListener listener = new SubtitleDialogListener(this);
        searcher = new SubtitleSearcher(listener);
        subtitleAdapter = new SubtitleAdapter();
        subtitleAdapter.setOnItemClickListener(listener);
        subtitleAdapter.getLoadMoreModule().setOnLoadMoreListener(listener);
        // Paging stays off until results arrive, and search turns it off again.
        subtitleAdapter.setEnableLoadMore(false);
        // listView, keywordInput and searchButton must already be set by createView here. They
        // have no field initializers, because those run after super(context) and would reset the
        // fields.
        listView.setAdapter(subtitleAdapter);
        downloadTarget = new SubtitleDownloadCallback.Target(host, this);
        keywordInput.setText(title);
        // The text is trimmed, so input of spaces only counts as empty.
        searchButton.setOnClickListener(v -> search(keywordInput.getText().toString().trim()));
    }

    /** A new search: page 1 of keyword, the loading view in place of the list. */
    public void search(String keyword) {
        // An empty keyword is ignored and the old results stay shown.
        if (keyword.isEmpty()) return;
        this.keyword = keyword;
        page = 1;
        subtitleAdapter.setEnableLoadMore(false);
        loadingView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        searcher.search(page, keyword);
    }

    @Override
    public LayoutHolder createView(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        keywordInput = new EditText(context);
        keywordInput.setSingleLine(true);
        keywordInput.setHint("字幕关键词");
        searchButton = new Button(context);
        searchButton.setText("搜索");
        // Width 0 with weight 1 gives the input whatever width the button leaves.
        bar.addView(keywordInput, new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(searchButton);
        loadingView = new ProgressBar(context);
        loadingView.setVisibility(View.GONE);
        listView = new RecyclerView(context);
        listView.setLayoutManager(new LinearLayoutManager(context));
        root.addView(bar);
        root.addView(loadingView);
        // Height 0 with weight 1 gives the list all the remaining height.
        root.addView(listView, new LinearLayout.LayoutParams(-1, 0, 1));
        // The lambda stands for LayoutHolder and hands back the root.
        return () -> root;
    }
}
