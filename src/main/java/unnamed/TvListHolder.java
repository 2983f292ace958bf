package unnamed;

import com.github.tvbox.osc.bean.VodInfo;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

/**
 * The paged episode list: the list view, the video whose episodes it shows, the page size and the
 * page shown now, and the last position (where a step back from the first item wraps to).
 */
public abstract class TvListHolder {
    public TvRecyclerView listView;
    public VodInfo vodInfo;
    /**
     * Items per page; currentPage picks which slice of vodInfo's episodes listView shows.
     */
    public int pageSize;
    public int currentPage;
    public int lastPosition;
}
