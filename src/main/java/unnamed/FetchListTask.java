package unnamed;

import com.github.tvbox.osc.bean.MovieSort;

import java.io.IOException;

/** Fetches one page of a category's videos from the site of siteKey into the view model. */
public class FetchListTask implements Runnable {
    public final GridViewModel viewModel;
    public final MovieSort.SortData sortData;
    public final String siteKey;
    public final int page;

    public FetchListTask(GridViewModel viewModel, MovieSort.SortData sortData, String siteKey, int page) {
        this.viewModel = viewModel;
        this.sortData = sortData;
        this.siteKey = siteKey;
        this.page = page;
    }

    @Override
    public void run() {
        // The page number goes out before the fetch, so observers know which page is loading even
        // when it fails.
        viewModel.pageData.postValue(page);
        try {
            viewModel.stateData.postValue(SiteApi.list(ChannelRepository.get().getSite(siteKey), sortData, page));
        } catch (IOException | RuntimeException e) {
            viewModel.stateData.postValue(e);
        }
    }
}
