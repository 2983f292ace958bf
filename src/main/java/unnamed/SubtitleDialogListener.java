/*
 * Handles the subtitle dialog's list events by reading and writing fields of the owning
 * SubtitleDialog. Clicking a zip entry starts a fetch of its URL, tied to the dialog's searcher.
 * Clicking any other entry downloads it with OkHttp into the dialog's download target. Load-more
 * asks the searcher for the current page and keyword, and onSubtitlesLoaded fills the adapter and
 * advances the page.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.github.tvbox.osc.bean.Subtitle;
import com.github.tvbox.osc.bean.SubtitleData;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class SubtitleDialogListener implements SubtitleLoadListener, OnItemClickListener, OnLoadMoreListener {
    public final SubtitleDialog owner;
    public SubtitleDialogListener(SubtitleDialog dialog) { this.owner = dialog; }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SubtitleDialog dialog = this.owner;
        StateChecks.disableClickTemporarily(view);
        Subtitle subtitle = (Subtitle) dialog.subtitleAdapter.getData().get(position);
        // Clicks do nothing when no download target is set.
        if (dialog.downloadTarget != null) {
            if (subtitle.getIsZip()) {
                dialog.loadingZip = false;
                dialog.loadingView.setVisibility(View.VISIBLE);
                dialog.listView.setVisibility(View.GONE);
                SubtitleSearcher searcher = dialog.searcher;
                try {
                    String url = subtitle.getUrl();
                    SubtitleFetchTask task = new SubtitleFetchTask(url);
                    task.execute(new SubtitleFetchCallback(searcher, 2));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Request request = new Request.Builder().url(subtitle.getUrl()).get()
                        .addHeader("Referer", "https://secure.assrt.net")
                        .addHeader("User-Agent",
                                "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/112.0.0.0 Safari/537.36")
                        .build();
                // Each download gets a new client with 15-second read, write and connect timeouts,
                // no redirect following, and retry on connection failure.
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                TimeUnit unit = TimeUnit.SECONDS;
                builder.readTimeout(15L, unit).writeTimeout(15L, unit).connectTimeout(15L, unit).followRedirects(false)
                        .followSslRedirects(false).retryOnConnectionFailure(true).build().newCall(request)
                        .enqueue(new SubtitleDownloadCallback(subtitle, dialog.downloadTarget, 10));
                // The dialog closes right after enqueueing, and the download then completes
                // asynchronously in SubtitleDownloadCallback.
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onLoadMore() {
        SubtitleDialog dialog = this.owner;
        // get(0) requires the adapter list to be non-empty, and only the first entry's zip flag
        // decides whether to search.
        Subtitle subtitle = (Subtitle) dialog.subtitleAdapter.getData().get(0);
        if (subtitle.getIsZip()) {
            SubtitleSearcher searcher = dialog.searcher;
            searcher.search(dialog.page, dialog.keyword);
        }
    }

    @Override
    public void onSubtitlesLoaded(Object result) {
        SubtitleData data = (SubtitleData) result;
        SubtitleDialog dialog = this.owner;
        List<Subtitle> subtitles = data.getSubtitleList();
        dialog.loadingView.setVisibility(View.GONE);
        dialog.listView.setVisibility(View.VISIBLE);
        // A null list posts an EmptyStateRunnable onto the list view.
        if (subtitles == null) {
            dialog.listView.post(new EmptyStateRunnable(3));
        } else {
            if (!subtitles.isEmpty()) {
                dialog.listView.requestFocus();
                // Non-zip results replace the list outright and then fall through to turn
                // load-more off.
                if (!data.getIsZip()) {
                    dialog.subtitleAdapter.loadMoreComplete();
                    dialog.subtitleAdapter.setNewData(subtitles);
                } else {
                    // A new search replaces both the adapter data and allSubtitles, while a later
                    // page appends to both.
                    if (data.getIsNew()) {
                        dialog.subtitleAdapter.setNewData(subtitles);
                        dialog.allSubtitles = subtitles;
                    } else {
                        dialog.subtitleAdapter.addData(subtitles);
                        dialog.allSubtitles.addAll(subtitles);
                    }
                    // For example, results for page 4 raise page to 5, so paging stays enabled and
                    // the method returns early. Results for page 5 raise it to 6, which ends
                    // load-more.
                    dialog.page++;
                    if (dialog.page <= 5) {
                        dialog.subtitleAdapter.loadMoreComplete();
                        dialog.subtitleAdapter.setEnableLoadMore(true);
                        return;
                    }
                    dialog.subtitleAdapter.loadMoreEnd();
                }
            } else {
                // An empty result ends paging once page is past 5, and in both cases load-more is
                // switched off at the end.
                if (dialog.page <= 5) {
                    dialog.subtitleAdapter.loadMoreComplete();
                } else {
                    dialog.subtitleAdapter.loadMoreEnd();
                }
            }
            dialog.subtitleAdapter.setEnableLoadMore(false);
        }
    }
}
