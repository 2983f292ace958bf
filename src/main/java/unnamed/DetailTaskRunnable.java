/*
 * Runs one of several deferred actions on a DetailActivity, chosen by taskId, so one Runnable type
 * can be posted to views or executors. Ids 1, 7 and 9 form a chain: each shows the bottom controls
 * if playback is stopped, and 1 and 7 post the next id 400 ms later, so the check runs at 0, 400
 * and 800 ms before 9 posts a RefreshEvent. An unhandled id loads initial data if the activity is
 * not yet initialized.
 */
package unnamed;

import android.view.View;

import com.github.tvbox.osc.bean.Result;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.Iterator;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import org.greenrobot.eventbus.EventBus;

public final class DetailTaskRunnable implements Runnable {

    public final int taskId;
    public final DetailActivity activity;

    public DetailTaskRunnable(DetailActivity activity, int taskId) {
        this.taskId = taskId;
        this.activity =activity;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                if (!activity.playerHolder.videoView.isPlaying()) {
                    activity.playerHolder.controller.showBottomControl();
                }
                return;
            case 1:
                if (!activity.playerHolder.videoView.isPlaying()) {
                    activity.playerHolder.controller.showBottomControl();
                }
                activity.playerHolder.videoView.postDelayed(new DetailTaskRunnable(activity, 7), 400);
                return;
            case 2:
                DetailActivity.reloadDetail(activity);
                return;

            case 4:
                activity.getClass();
                SearchTask task = new SearchTask(activity, 3);
                // Any open loading dialog is dismissed first, so only the new one, which runs a
                // SearchTask, remains.
                AudioPresets.dismissLoadingDialog();
                AudioPresets.getInstance().showLoadingDialog(activity, "正在检索影片，请稍候...", task);
                return;
            case 5:
                activity.hideProgress();
                ((DetailBinding) activity.binding).loadingView.setVisibility(View.GONE);
                return;
            case 6:
                activity.getClass();
                // Each run gets its own single-thread executor, and get blocks the running thread
                // for up to 15 seconds.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                FutureTask future = new FutureTask<>(new SearchCallable(activity, 0));
                executor.execute(future);
                try {
                    future.get(15000, TimeUnit.MILLISECONDS);
                } catch (InterruptedException | ExecutionException | TimeoutException e) {
                    if (activity.resultLiveData != null) {
                        activity.resultLiveData.postValue(activity.resultLiveData.errorKey, Result.err(activity.errorMessage));
                        DebugLog.log("检索超时");
                    }
                    future.cancel(true);
                } finally {
                    // Shutting down in finally releases the executor's thread on both success and
                    // failure.
                    executor.shutdown();
                }
                return;
            case 9:
                if (!activity.playerHolder.videoView.isPlaying()) {
                    activity.playerHolder.controller.showBottomControl();
                }
                EventBus.getDefault().post(new RefreshEvent(34, 0));
                return;
            case 10:
                int playIndex = activity.vodInfo.playIndex;
                int currentGroup = activity.currentGroup;
                int groupSize = activity.groupSize;
                // Example: with groupSize 20 and currentGroup 1, pageStart is 20, so indexes 20 to
                // 39 count as on this page.
                int pageStart = currentGroup * groupSize;
                // the playing episode is on the current page: scroll to its slot within the page
                if (playIndex >= pageStart && playIndex < pageStart + groupSize) {
                    // For playIndex 25, lpos is 6 and slot 5, its offset in the page; for 39, lpos
                    // is 0. A groupSize of 0 makes the range empty, so the modulus never divides
                    // by zero.
                    int lpos = (playIndex + 1) % groupSize;
                    TvRecyclerView seriesView = ((DetailBinding) activity.binding).seriesView;
                    int slot = lpos - 1;
                    // When lpos is 0 the episode is last on the page, at position pageSize minus 1.
                    seriesView.scrollToPosition(slot >= 0 ? slot : groupSize - 1);
                    return;
                }
                ((DetailBinding) activity.binding).seriesView.scrollToPosition(0);
                return;
            case 11:
                ((DetailBinding) activity.binding).seriesView.scrollToPosition(activity.vodInfo.playIndex);
                return;
            case 3:
                activity.getClass();
                ExecutorService executorService = Executors.newSingleThreadExecutor();
                // Same timed search as case 6, but the SearchCallable is built with argument 1.
                FutureTask futureTask = new FutureTask<>(new SearchCallable(activity, 1));
                executorService.execute(futureTask);
                try {
                    futureTask.get(15000, TimeUnit.MILLISECONDS);
                } catch (InterruptedException | ExecutionException | TimeoutException e) {
                    if (activity.resultLiveData != null) {
                        activity.resultLiveData.postValue(activity.resultLiveData.errorKey, Result.err(activity.errorMessage));
                        DebugLog.log("检索超时");
                    }
                    futureTask.cancel(true);
                } finally {
                    executorService.shutdown();
                }
                return;
            case 7:
                if (!activity.playerHolder.videoView.isPlaying()) {
                    activity.playerHolder.controller.showBottomControl();
                }
                activity.playerHolder.videoView.postDelayed(new DetailTaskRunnable(activity, 9), 400);
                return;

            case 8:
                activity.getClass();
                // Republishes the favorite and source states before flushing queued work.
                EventBus.getDefault().post(new RefreshEvent(2, activity.favoriteState));
                EventBus.getDefault().post(new RefreshEvent(4, activity.sourceState));
                if (activity.pendingTasks != null) {
                    if (!activity.pendingTasks.isEmpty()) {
                        // Queued tasks start on a new executor sized by poolSize; the list is then
                        // cleared and nulled, so a later run of this case submits nothing twice.
                        activity.taskExecutor = ExecutorFactory.newExecutor(activity.poolSize);
                        Iterator<Runnable> it = activity.pendingTasks.iterator();
                        while (it.hasNext()) {
                            activity.taskExecutor.execute(it.next());
                        }
                        activity.pendingTasks.clear();
                        activity.pendingTasks = null;
                        return;
                    }
                }
                return;

            default:
                if (!activity.initialized) {
                    activity.loadInitialData();
                }
                return;
        }
    }
}
