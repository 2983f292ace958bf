/*
 * Handles clicks from three lists of a DetailActivity, chosen by mode. Mode 0 switches the play
 * source flag, mode 1 picks an episode on the current page, and any other value switches the page
 * of episodes. Each case edits the selection state in the activity's vodInfo directly and notifies
 * the matching adapter by position. The same object also acts as a cancel hook that sets the
 * activity's cancelled flag, and as a data listener that appends loaded items to the activity's
 * list and posts them.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.ui.activity.DetailActivity;

import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

public final class SeriesClickHandler implements
    OnItemClickListener,
    Cancellable,
    DataListener {
  public final int mode;
  public final DetailActivity activity;

  public SeriesClickHandler(final DetailActivity activity, final int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public void cancel() {
    activity.cancelled = true;
  }

  @Override
  public void onDataLoaded(final Object data) {
    List result = (List) data;

    // Items are appended to the activity's shared list, so the posted event (code 4) carries every
    // item loaded so far, not only this batch.
    ArrayList loaded = activity.loadedData;
    loaded.addAll(result);

    EventBus.getDefault().post(new RefreshEvent(4,
        loaded
    ));
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    final DetailActivity activity = this.activity;
    switch (mode) {
      case 0:
        position = Math.max(position, 0);
        // The same position indexes both the map's key order here and seriesFlags at the select
        // step below, so both are expected in one order.
        String nextKey = (String) activity.vodInfo.seriesMap.keySet().toArray()[position];

        if (activity.vodInfo != null) {
          VodInfo vodInfo = activity.vodInfo;
          // Nothing changes when no flag is set yet or when the tapped flag is already the playing
          // one.
          if (vodInfo.playFlag != null && !vodInfo.playFlag.equals(nextKey)) {
            // The old flag's highlight is cleared by matching its name, and the loop stops at the
            // first match.
            for (int i = 0; i < activity.vodInfo.seriesFlags.size(); i++) {
              VodInfo.VodSeriesFlag seriesFlag = activity.vodInfo.seriesFlags.get(i);
              String flag = seriesFlag.name;
              if (flag.equals(activity.vodInfo.playFlag)) {
                seriesFlag.selected = false;
                activity.flagAdapter.notifyItemChanged(i);
                break;
              }
            }
            activity.vodInfo.seriesFlags.get(position).selected = true;
            // playIndex is clamped to at least 0, and the old flag's episode is deselected only if
            // that index exists in its list.
            activity.vodInfo.playIndex = Math.max(activity.vodInfo.playIndex, 0);
            if (activity.vodInfo.seriesMap.get(activity.vodInfo.playFlag).size() > activity.vodInfo.playIndex) {
              activity.vodInfo.seriesMap.get(activity.vodInfo.playFlag).get(activity.vodInfo.playIndex).selected = false;
            }

            activity.vodInfo.playFlag =nextKey;

            activity.flagAdapter.notifyItemChanged(position);
            activity.refreshSeries();
          }
        }
        break;
      case 1:
        StateChecks.disableClickTemporarily(view);
        // Turns the page-relative position into an absolute episode index: page 2 with page size
        // 20 and position 5 gives 45.
        int nextIndex = activity.currentGroup * activity.groupSize + position;
        if (activity.vodInfo != null) {
          List<VodInfo.VodSeries> series = activity.vodInfo.seriesMap.get(activity.vodInfo.playFlag);
          if (!series.isEmpty()) {
            boolean refresh = false;
            if (activity.vodInfo.playIndex != nextIndex){
              refresh = true;
              // The old selection is cleared only when it lies on the page being shown. Its slot
              // is playIndex % groupSize, so index 43 with size 20 maps to slot 3.
              if (activity.vodInfo.playIndex >= activity.currentGroup * activity.groupSize
                  && activity.vodInfo.playIndex < activity.currentGroup * activity.groupSize + activity.groupSize) {

                ((VodInfo.VodSeries) activity.seriesAdapter.getData().get(activity.vodInfo.playIndex % activity.groupSize)).selected = false;
                activity.seriesAdapter.notifyItemChanged(activity.vodInfo.playIndex % activity.groupSize);
              }
              ((VodInfo.VodSeries) activity.seriesAdapter.getData().get(position)).selected = true;
              activity.seriesAdapter.notifyItemChanged(position);
              activity.vodInfo.playIndex = nextIndex;
            }
            // A refresh also runs when the flag differs from lastFlag, even if the same episode
            // was tapped again.
            if (!activity.vodInfo.playFlag.equals(activity.lastFlag)) {
              refresh = true;
            }
            if (refresh) {
              activity.refreshSeriesState();
            }
          }
        }
        break;
      default:
        if (activity.currentGroup != position) {
          StateChecks.disableClickTemporarily(view);

          // Page labels mark the current page with the three-character prefix "@#@", which is cut
          // off the old label and added to the new one.
          activity.groupAdapter.getData().set(activity.currentGroup, ((String) activity.groupAdapter.getData().get(activity.currentGroup)).substring(3));
          activity.groupAdapter.getData().set(position, "@#@" + activity.groupAdapter.getData().get(position));
          activity.groupAdapter.notifyItemChanged(activity.currentGroup);
          activity.groupAdapter.notifyItemChanged(position);

          List<VodInfo.VodSeries> series = activity.vodInfo.seriesMap.get(activity.vodInfo.playFlag);
          int seriesSize = series.size();
          ArrayList<VodInfo.VodSeries> newData = new ArrayList<VodInfo.VodSeries>();
          // Keeps only the episodes in [startIt, startIt + groupSize), so page 2 of size 20 gives
          // indices 40 to 59, or fewer on the last page. Only the episode that is playing is
          // marked selected.
          int startIt = (position * activity.groupSize);
          for (int i = 0; i < seriesSize; i++) {
            if (i >= startIt && i < (startIt + activity.groupSize)) {
              series.get(i).selected = activity.vodInfo.playIndex == i;
              newData.add(series.get(i));
            }
          }
          activity.seriesAdapter.setNewData(newData);
          // currentGroup is updated only after the old page's label was fixed, because that step
          // needed the old value.
          activity.currentGroup = position;

          ((DetailBinding) activity.binding).seriesView.postDelayed(new DetailTaskRunnable(
              activity,
              10
          ), 100L);
        }
        break;
    }
  }
}
