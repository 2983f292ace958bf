package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.ui.adapter.QuickSearchAdapter;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The detail screen's quick search: the words of the video's name to search by, and the videos
 * the sites found (event 4 brings them as they come).
 */
public final class SearchWordDialog extends BaseDialog {
    public int position;
    public TvRecyclerView gridView;
    public QuickSearchAdapter searchAdapter;
    public TvRecyclerView wordGridView;
    public SearchWordAdapter wordAdapter;

    public SearchWordDialog(Context context) {
        super(context);
    }

    @Override
    public LayoutHolder createView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_quick_search, null);
        return () -> root;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Context activity = unwrapActivity(getContext());
        // The words are built only once, while the list is empty, and only in a DetailActivity.
        // wordAdapter must be set before the dialog starts.
        if (activity instanceof DetailActivity && wordAdapter.getData().isEmpty()) {
            String name = ((DetailActivity) activity).keyword;
            List<String> words = new ArrayList<>();
            // The whole name comes first.
            words.add(name);
            // Splits on whitespace, ASCII punctuation and the full-width colon, comma and middle
            // dot. "Name: Part 2" gives "Name", "Part" and "2".
            for (String word : Arrays.asList(name.split("[\\s\\p{Punct}：，·]+"))) {
                // Empty pieces from leading separators are skipped. So is a piece equal to the
                // whole name when nothing splits.
                if (!word.isEmpty() && !words.contains(word)) words.add(word);
            }
            wordAdapter.setNewData(words);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshEvent event) {
        // The list is copied, so later changes by the sender do not reach the adapter. Other event
        // types are ignored.
        if (event.type == 4 && event.data instanceof List) searchAdapter.setNewData(new ArrayList<>((List) event.data));
    }
}
