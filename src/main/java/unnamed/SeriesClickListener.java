/*
 * Handles clicks in a series panel, with mode choosing the list. Mode 0 switches the play source
 * flag, mode 1 switches the page of episodes, and any other value selects an episode. Each path
 * updates selection flags in the owner's VodInfo and notifies only the rows that changed. State is
 * shared with the panel through vodInfo.playFlag, vodInfo.playIndex, currentPage and pageSize. The
 * page and episode paths index the episode list of the current playFlag.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.tvbox.osc.bean.VodInfo;

import java.util.ArrayList;
import java.util.List;

public final class SeriesClickListener implements OnItemClickListener {
    public final int mode;
    public final SeriesPanel owner;

    public SeriesClickListener(SeriesPanel owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (this.mode) {
            case 0:
                SeriesPanel owner = this.owner;
                owner.getClass();
                // A negative position clamps to 0. max indexes both the seriesMap key order and
                // seriesFlags, so the two must list flags in the same order.
                int max = Math.max(position, 0);
                VodInfo vodInfo = owner.vodInfo;
                String key = (String) vodInfo.seriesMap.keySet().toArray()[max];
                String playFlag = vodInfo.playFlag;
                // Clicking the flag that is already playing, or clicking when playFlag is null,
                // does nothing.
                if (playFlag != null && !playFlag.equals(key)) {
                    // Clears the old flag's selection; only the first flag whose name matches is
                    // reset.
                    for (int i = 0; i < vodInfo.seriesFlags.size(); i++) {
                        VodInfo.VodSeriesFlag vodSeriesFlag = vodInfo.seriesFlags.get(i);
                        if (vodSeriesFlag.name.equals(vodInfo.playFlag)) {
                            vodSeriesFlag.selected = false;
                            owner.flagAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                    vodInfo.seriesFlags.get(max).selected = true;
                    // Clamps a negative playIndex to 0 before it is used as an index.
                    vodInfo.playIndex = Math.max(vodInfo.playIndex, 0);
                    // Fetches the old flag's list before playFlag changes, so the episode that was
                    // playing under it gets unselected, if the list is long enough.
                    List<VodInfo.VodSeries> list = vodInfo.seriesMap.get(vodInfo.playFlag);
                    if (list.size() > vodInfo.playIndex) {
                        list.get(vodInfo.playIndex).selected = false;
                    }
                    // playFlag is switched only after the old list was read. refreshSeries then
                    // rebuilds the episode view for the new flag.
                    vodInfo.playFlag = key;
                    owner.flagAdapter.notifyItemChanged(max);
                    owner.refreshSeries();
                    return;
                }
                return;
            case 1:
                SeriesPanel owner2 = this.owner;
                // Clicking the page that is already current does nothing.
                if (owner2.currentPage != position) {
                    StateChecks.disableClickTemporarily(view);
                    // The "@#@" prefix marks the label of the selected page
                    owner2.pageAdapter.getData().set(owner2.currentPage, ((String) owner2.pageAdapter.getData().get(owner2.currentPage)).substring(3));
                    // substring(3) has just stripped the three-character marker, so the old page's
                    // label must already carry it. This line then marks the clicked page.
                    owner2.pageAdapter.getData().set(position, "@#@" + ((String) owner2.pageAdapter.getData().get(position)));
                    owner2.pageAdapter.notifyItemChanged(owner2.currentPage);
                    owner2.pageAdapter.notifyItemChanged(position);
                    VodInfo vodInfo2 = owner2.vodInfo;
                    List<VodInfo.VodSeries> series = vodInfo2.seriesMap.get(vodInfo2.playFlag);
                    int size = series.size();
                    ArrayList pageItems = new ArrayList();
                    // size is reused as the loop index once its value has moved to total.
                    int total = size;
                    size = 0;
                    // Collects the slice from start up to start + pageSize. For example, pageSize
                    // 40 and position 2 give indices 80 to 119, and each item is marked selected
                    // only if it equals playIndex.
                    int start = owner2.pageSize * position;
                    while (size < total) {
                        if (size >= start && size < owner2.pageSize + start) {
                            series.get(size).selected = vodInfo2.playIndex == size;
                            pageItems.add(series.get(size));
                        }
                        size++;
                    }
                    owner2.seriesAdapter.setNewData(pageItems);
                    // currentPage is updated only after the label swap, which needed its old
                    // value.
                    owner2.currentPage = position;
                    // After 100 ms, a ScrollToPositionTask of kind 1 is posted to run on the list
                    // view.
                    owner2.listView.postDelayed(new ScrollToPositionTask(owner2, 1), 100);
                    return;
                }
                return;
            default:
                SeriesPanel owner3 = this.owner;
                owner3.getClass();
                StateChecks.disableClickTemporarily(view);
                // Maps a row on the visible page to an index in the whole episode list. For
                // example, page 2, pageSize 40 and row 5 give 85.
                int index = (owner3.currentPage * owner3.pageSize) + position;
                VodInfo vodInfo3 = owner3.vodInfo;
                // Nothing happens if the current flag has no episode list, or an empty one.
                if (vodInfo3.seriesMap.get(vodInfo3.playFlag) != null) {
                    if (!vodInfo3.seriesMap.get(vodInfo3.playFlag).isEmpty()) {
                        if (vodInfo3.playIndex != index) {
                            int playIndex = vodInfo3.playIndex;
                            int page = owner3.currentPage;
                            int pageSize = owner3.pageSize;
                            // The old episode's row is unselected only when playIndex falls on the
                            // visible page. playIndex % pageSize then gives its row, for example
                            // 85 % 40 = 5.
                            if (playIndex >= page * pageSize && playIndex < (page * pageSize) + pageSize) {
                                ((VodInfo.VodSeries) owner3.seriesAdapter.getData().get(vodInfo3.playIndex % owner3.pageSize)).selected = false;
                                owner3.seriesAdapter.notifyItemChanged(vodInfo3.playIndex % owner3.pageSize);
                            }
                            ((VodInfo.VodSeries) owner3.seriesAdapter.getData().get(position)).selected = true;
                            owner3.seriesAdapter.notifyItemChanged(position);
                        }
                        // The listener is told even when the same episode is clicked again,
                        // because this call sits outside the playIndex check.
                        owner3.pageRef.getListener().onPageSelected(index);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
