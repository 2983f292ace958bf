package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7LinearLayoutManager;

/**
 * The detail screen's episode dialog: play source, page and episode lists (a SeriesPanel); an
 * episode picked closes it and plays on the detail screen. The title shows the address that
 * replaces the episode's own, when there is one.
 */
public final class EpisodeDialog extends BaseDialog {
    public final DetailActivity activity;
    public final SeriesPanel panel;

    public EpisodeDialog(DetailActivity activity, VodInfo vodInfo, String sourceText) {
        super(activity);
        this.activity = activity;
        ((TextView) findViewById(R.id.tvTitle)).setText(sourceText == null || sourceText.isEmpty() ? vodInfo.name : sourceText);
        panel = new SeriesPanel(this, vodInfo);
        TvRecyclerView flags = findViewById(R.id.mGridViewFlag);
        flags.setLayoutManager(new V7LinearLayoutManager(0));
        flags.setAdapter(panel.flagAdapter);
        panel.flagAdapter.setOnItemClickListener(new SeriesClickListener(panel, 0));
        TvRecyclerView pages = findViewById(R.id.mSeriesGroupView);
        pages.setLayoutManager(new V7LinearLayoutManager(0));
        pages.setAdapter(panel.pageAdapter);
        panel.pageAdapter.setOnItemClickListener(new SeriesClickListener(panel, 1));
        panel.listView = findViewById(R.id.mGridView);
        panel.listView.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(activity, 4));
        panel.listView.setAdapter(panel.seriesAdapter);
        panel.seriesAdapter.setOnItemClickListener(new SeriesClickListener(panel, 2));
        panel.refreshSeries();
    }

    @Override
    public LayoutHolder createView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_episodes, null);
        return () -> root;
    }

    /** Told of the episode picked (its index in the play source): the dialog closes and it plays. */
    public ViewPager.OnPageChangeListener getListener() {
        return new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                dismiss();
                activity.vodInfo.playIndex = index;
                activity.refreshSeriesList();
                activity.refreshSeriesState();
            }
        };
    }
}
