package unnamed;

import com.github.tvbox.osc.bean.Result;
import com.github.tvbox.osc.bean.SiteBean;
import com.github.tvbox.osc.ui.activity.DetailActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * A detail screen's request, its outcome posted to the screen's resultLiveData. Mode 0: the
 * video's detail from its site ("detail"). Mode 1: the quick search, the screen's keyword on every
 * searchable site ("search").
 */
public final class SearchCallable implements Callable<Object> {
    public final DetailActivity activity;
    public final int mode;

    public SearchCallable(DetailActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public Object call() {
        Result result;
        // Any mode other than 0 runs the quick search.
        if (mode == 0) {
            SiteBean site = ChannelRepository.get().getSite(activity.sourceKey);
            try {
                // A missing site becomes an error Result, not a thrown exception, so the screen
                // still gets its "detail" post.
                if (site == null) throw new IOException("站点不存在: " + activity.sourceKey);
                result = Result.ok(SiteApi.detail(site, activity.vodId));
            } catch (IOException | RuntimeException e) {
                result = Result.err(e.getMessage());
            }
            activity.resultLiveData.postValue("detail", result);
            return result;
        }
        List<Object> found = new ArrayList<>();
        for (SiteBean site : ChannelRepository.get().getSiteList()) {
            // Interruption stops the search before the next site. Results found so far are still
            // posted.
            if (Thread.currentThread().isInterrupted()) break;
            if (!site.isSearchable()) continue;
            try {
                found.addAll(SiteApi.search(site, activity.keyword));
            } catch (IOException | RuntimeException e) {
                DebugLog.log(site.getKey() + ": " + e.getMessage());
            }
        }
        // This is always ok, even when every site failed; the list is then empty.
        result = Result.ok(found);
        activity.resultLiveData.postValue("search", result);
        return result;
    }
}
