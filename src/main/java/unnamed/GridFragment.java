/*
 * Fragment that shows a paged grid or list of items for one category, sortData, of the home site.
 * loadData first builds a grid view, then the view model, and then asks the view model's executor
 * to fetch the current page. Observers registered on pageData and stateData receive what comes
 * back. Each call to initGridView after the first pushes the current grid, adapter and paging
 * fields onto historyStack and lays a fresh TvRecyclerView over the old one in the same parent, so
 * earlier grids stay alive but hidden. A filter dialog, built once from sortData's filters,
 * reports back through a GridCallback.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.MovieSort;
import com.github.tvbox.osc.bean.SiteBean;
import com.github.tvbox.osc.ui.adapter.GridAdapter;
import com.github.tvbox.osc.ui.adapter.GridFilterKVAdapter;
import com.github.tvbox.osc.widget.V7FlowLayoutManager;
import com.kingja.loadsir.core.LoadSir;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7GridLayoutManager;
import com.owen.tvrecyclerview.widget.V7LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import org.greenrobot.eventbus.EventBus;

public class GridFragment extends LazyLoadFragment<Source> {

    /**
     * Created lazily by initViewModel; fetchGridData reads its executor, so it must be set before
     * any fetch.
     */
    public GridViewModel viewModel;
    /**
     * Built on the first showFilterDialog call that finds filters, then reused, so it is not
     * rebuilt if sortData's filters change later.
     */
    public FilterDialog filterPanel;

    // 页面状态变量
    public TvRecyclerView gridView;
    public GridAdapter gridAdapter;
    public MovieSort.SortData sortData = null;
    /**
     * Paging fields are reset by initGridView and saved, along with the grid, in each PageState.
     */
    public int page = 1;
    public int pageCount = 1;
    public boolean loading = false;
    public View footerView = null;
    // 页面历史状态栈
    public final Stack<PageState> historyStack = new Stack<>();

    @Override
    public final LayoutHolder createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_grid, container, false);
        
        int id = R.id.btn_filter;
        // Both views are only checked for presence here; the fragment looks them up again later
        // through findView.
        Object filterBtn = ArgumentChecks.findRequiredView(id, view);
        if (filterBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        
        id = R.id.mGridView;
        Object mGridView = ArgumentChecks.findRequiredView(id, view);
        if (mGridView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        return binding = new Source((RelativeLayout) view, 22);
    }

    public final void initGridView() {
        // 保存当前页面状态
        if (gridView != null) {
            // Snapshot of the outgoing grid before it is replaced; sortData must already be set
            // here because its id is read.
            PageState currentState = new PageState();
            currentState.sortId = sortData.id;
            currentState.gridView = gridView;
            currentState.gridAdapter = gridAdapter;
            currentState.page = page;
            currentState.pageCount = pageCount;
            currentState.loading = loading;
            currentState.footerView = footerView;
            historyStack.push(currentState);
        }

        // 首次使用布局中的 GridView，之后新建一个叠加在原位置上
        if (gridView == null) {
            // The first call reuses the grid from the inflated layout.
            gridView = (TvRecyclerView) findView(R.id.mGridView);
        } else {
            TvRecyclerView newGridView = new TvRecyclerView(context);
            newGridView.盒付购付付(10, 20); 

            // The new grid copies the old one's layout params, padding and clipping so it takes
            // the same place in the parent; the old grid is hidden, not removed.
            newGridView.setLayoutParams(gridView.getLayoutParams());
            newGridView.setPadding(
                    gridView.getPaddingLeft(),
                    gridView.getPaddingTop(),
                    gridView.getPaddingRight(),
                    gridView.getPaddingBottom()
            );
            newGridView.setClipToPadding(gridView.getClipToPadding());
            ((ViewGroup) gridView.getParent()).addView(newGridView);
            gridView.setVisibility(View.GONE);
            gridView = newGridView;
            gridView.setVisibility(View.VISIBLE);
        }

        // 初始化GridView参数
        gridView.setHasFixedSize(true);
        // GridAdapter receives the list flag at construction, so a change of category needs this
        // new adapter.
        gridAdapter = new GridAdapter(isListFlag());

        // 重置页面状态
        page = 1;
        pageCount = 1;
        loading = false;

        gridView.setAdapter(gridAdapter);
        SiteBean homeSite = ChannelRepository.get().getHomeSite();

        // 设置布局管理器
        if (isListFlag() || homeSite.getStyle().isList()) {
            gridView.setLayoutManager(new V7LinearLayoutManager(1));
        } else {
            gridView.setLayoutManager(new V7GridLayoutManager(
                    context,
                    homeSite.getStyle().isLand() ? 2 : 3
            ));
        }

        // 设置加载更多监听
        gridAdapter.setOnLoadMoreListener(new GridCallback(this), gridView);

        // 设置焦点监听
        gridView.setOnItemListener(new TvItemListener(4));

        // 设置 item 点击监听
        gridAdapter.setOnItemClickListener(new GridCallback(this));

        // 设置 item 长按监听
        gridAdapter.setOnItemLongClickListener(new GridCallback(this));

        // 设置加载更多视图
        gridAdapter.setLoadMoreView(new LoadMoreFooterView());

        // The filter button is only made visible here, never hidden, so it stays shown once any
        // category with filters has been loaded.
        if (sortData != null && !sortData.filters.isEmpty()) {
            findView(R.id.btn_filter).setVisibility(View.VISIBLE);
        }
        findView(R.id.btn_filter).setOnClickListener(v -> showFilterDialog());

        // Registers the new grid with LoadSir so the loading and retry screens cover it.
        loadService = LoadSir.getDefault().register(gridView, new RetryCallback(this));
    }

    /**
     * Reads the first character of sortData.flag: a flag like "1a" gives true, while a null
     * sortData or a null or empty flag falls back to '0' and gives false.
     */
    public final boolean isListFlag() {
        return (sortData != null && sortData.flag != null && !sortData.flag.isEmpty() ? sortData.flag.charAt(0) : '0') == '1';
    }

    public final void showFilterDialog() {
        // Each filter gets a row whose adapter shows the map keys; both lists come from the same
        // map, so its click listener can find the value at the clicked key's position.
        if (!sortData.filters.isEmpty() && filterPanel == null) {
            FilterDialog dialog = new FilterDialog(activity);
            filterPanel = dialog;
            for (MovieSort.SortFilter filter : sortData.filters) {
                View contentLayout = LayoutInflater.from(dialog.getContext()).inflate(R.layout.item_grid_filter, null);
                ((TextView) contentLayout.findViewById(R.id.filterName)).setText(filter.name);
                TvRecyclerView filterGrid = contentLayout.findViewById(R.id.mFilterKv);

                filterGrid.setHasFixedSize(true);
                filterGrid.setLayoutManager(new V7FlowLayoutManager(dialog.getContext(), 0));
                BaseQuickAdapter filterAdapter = new GridFilterKVAdapter();
                filterGrid.setAdapter(filterAdapter);

                String filterKey = filter.key;
                List<String> filterKeys = new ArrayList<>(filter.values.keySet());
                List<String> filterValues = new ArrayList<>(filter.values.values());

                filterAdapter.setOnItemClickListener(new FilterClickListener(dialog, sortData, filterKey, filterValues));
                filterAdapter.setNewData(filterKeys);

                dialog.filterRootLayout.addView(contentLayout);
            }
            // Dialog results come back through a GridCallback bound to this fragment.
            filterPanel.filterCallback = new GridCallback(this);
        }
        if (filterPanel != null) filterPanel.show();
    }

    public final void initViewModel() {
        // The guard keeps observers from being registered twice when loadData runs again for
        // another category.
        if (viewModel != null) {
            return;
        }
        viewModel = new androidx.lifecycle.ViewModelProvider(this).get(GridViewModel.class);
        viewModel.pageData.observe(this, new PageObserver(10));
        viewModel.stateData.observe(this, new GridCallback(this));
    }

    @Override
    public final void loadData() {
        // Order matters: the grid and adapter must exist before observers deliver data, and
        // fetchGridData needs viewModel.
        initGridView();
        initViewModel();
        fetchGridData();
    }

    public final void fetchGridData() {
        if (loadService != null) {
            loadService.showCallback(LoadingCallback.class);
        }
        loading = false;
        if (sortData != null && sortData.filters != null && !sortData.filters.isEmpty()) {
            final int filterSelectCount = sortData.filterSelectCount();
            try {
                // Posts the number of selected filters as a RefreshEvent; any failure while
                // posting is ignored so it cannot stop the fetch.
                EventBus.getDefault().post(new RefreshEvent(16, filterSelectCount));
            } catch (Throwable ignored) {
            }
        }

        String siteKey = ChannelRepository.get().getHomeSite().getKey();
        // The task runs on the view model's executor with the page and site key captured at this
        // moment.
        viewModel.executor.execute(new FetchListTask(viewModel, sortData, siteKey, page));
    }
}
