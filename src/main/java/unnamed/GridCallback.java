package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.ui.activity.DetailActivity;

/**
 * A home grid's callbacks: each fetched page (or failure) from the view model goes into the grid,
 * scrolling to its end loads the next page, a filter change reloads page 1, a tap opens the video's
 * detail.
 */
public class GridCallback implements Observer<Object>, OnLoadMoreListener, OnItemClickListener, OnItemLongClickListener, FilterCallback {
    public final GridFragment fragment;

    public GridCallback(GridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object state) {
        GridFragment f = fragment;
        BaseLoadMoreModule more = f.gridAdapter.getLoadMoreModule();
        // Cleared first, so a failed fetch also lets the next load-more run.
        f.loading = false;
        // Anything that is not a Page counts as a failure and must be an Exception, or the cast
        // below throws.
        if (!(state instanceof SiteApi.Page)) {
            // An empty grid shows the empty view; a grid with rows keeps them and marks the
            // load-more as failed.
            if (f.gridAdapter.getData().isEmpty()) {
                f.loadService.showCallback(EmptyCallback.class);
            } else {
                more.loadMoreFail();
            }
            ToastHelper.showToast(((Exception) state).getMessage());
            return;
        }
        SiteApi.Page page = (SiteApi.Page) state;
        f.pageCount = page.pageCount;
        // The next page to request: with page 3 fetched, the next load asks for 4.
        f.page = page.page + 1;
        // Page 1 replaces the rows, as after a filter change; later pages append.
        if (page.page == 1) {
            f.gridAdapter.setNewData(page.list);
        } else {
            f.gridAdapter.addData(page.list);
        }
        if (f.gridAdapter.getData().isEmpty()) {
            f.loadService.showCallback(EmptyCallback.class);
        } else {
            f.loadService.showSuccess();
        }
        // Paging ends at the last page or on an empty page, so a wrong pageCount still cannot make
        // paging run on forever.
        if (page.page >= page.pageCount || page.list.isEmpty()) {
            more.loadMoreEnd();
        } else {
            more.loadMoreComplete();
        }
    }

    @Override
    public void onLoadMore() {
        GridFragment f = fragment;
        // loading blocks a second request until onChanged clears it.
        if (f.loading) return;
        f.loading = true;
        f.viewModel.executor.execute(new FetchListTask(f.viewModel, f.sortData, ChannelRepository.get().getHomeSite().getKey(), f.page));
    }

    @Override
    public void onFilterChange() {
        // Reset to 1 so the fetched page replaces the rows instead of appending.
        fragment.page = 1;
        fragment.fetchGridData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        VodInfo vod = (VodInfo) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("id", vod.id);
        bundle.putString("sourceKey", vod.sourceKey);
        bundle.putString("title", vod.name);
        bundle.putString("pic", vod.pic);
        fragment.openActivityWithExtras(DetailActivity.class, bundle);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Returns false, so the long press is not consumed.
        return false;
    }
}
