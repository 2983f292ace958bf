package unnamed;

import com.github.tvbox.osc.ui.adapter.SeriesAdapter;
import com.github.tvbox.osc.ui.adapter.SeriesFlagAdapter;
import com.github.tvbox.osc.ui.adapter.SeriesGroupAdapter;

import java.util.ArrayList;
import java.util.List;

import com.github.tvbox.osc.bean.VodInfo;

/**
 * The episode panel of the episode dialog (pageRef): the play sources, the episode pages and the
 * episodes of the shown page (SeriesClickListener modes 0, 1 and 2).
 */
public final class SeriesPanel extends TvListHolder {
    public final SeriesFlagAdapter flagAdapter = new SeriesFlagAdapter();
    public final SeriesGroupAdapter pageAdapter = new SeriesGroupAdapter();
    public final SeriesAdapter seriesAdapter = new SeriesAdapter();
    public final EpisodeDialog pageRef;

    public SeriesPanel(EpisodeDialog pageRef, VodInfo vodInfo) {
        this.pageRef = pageRef;
        this.vodInfo = vodInfo;
        pageSize = 20;
        // A negative playIndex starts on page 0. For example, playIndex 45 at 20 per page gives
        // page 2.
        currentPage = Math.max(vodInfo.playIndex, 0) / pageSize;
    }

    /** Shows the pages of the play source and the page that holds the playing episode. */
    public void refreshSeries() {
        flagAdapter.setNewData(vodInfo.seriesFlags);
        currentPage = showPage(vodInfo, currentPage, pageSize, pageAdapter, seriesAdapter);
        // Posted 100 ms later so the scroll comes after the new data is laid out.
        listView.postDelayed(new ScrollToPositionTask(this, 1), 100);
    }

    /**
     * Lists the episode pages of vodInfo's play source in pages ("1-20", ..., the shown one marked
     * "@#@") and the episodes of page in series, the playing one marked. A page past the end shows
     * the first. Returns the page shown.
     */
    public static int showPage(VodInfo vodInfo, int page, int pageSize, SeriesGroupAdapter pages, SeriesAdapter series) {
        List<VodInfo.VodSeries> all = vodInfo.seriesMap.get(vodInfo.playFlag);
        int size = all == null ? 0 : all.size();
        // This also holds for size 0. Page 0 then lists nothing, and the loop below never touches
        // a null all.
        if (page * pageSize >= size) page = 0;
        List<String> labels = new ArrayList<>();
        for (int start = 0; start < size; start += pageSize) {
            // For example, 45 episodes give "1-20", "21-40" and "41-45".
            String label = (start + 1) + "-" + Math.min(start + pageSize, size);
            labels.add(labels.size() == page ? "@#@" + label : label);
        }
        pages.setNewData(labels);
        List<VodInfo.VodSeries> shown = new ArrayList<>();
        for (int i = page * pageSize; i < Math.min(size, (page + 1) * pageSize); i++) {
            // Only episodes of the shown page get their selected flag rewritten. Others keep
            // whatever they had.
            all.get(i).selected = i == vodInfo.playIndex;
            shown.add(all.get(i));
        }
        series.setNewData(shown);
        return page;
    }
}
