/*
 * Handles clicks, long clicks and upward focus moves for the history list, working directly on the
 * activity's adapter, delete-mode flag and binding. A click opens the detail screen, or in delete
 * mode removes the entry; a long click always removes it. Removal drops the row, clears cached
 * subtitle and progress entries for the title, deletes the stored record and calls Messenger.send
 * with 1 and the default EventBus.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.github.catvod.utils.Cache;
import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.bean.VodRecord;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.activity.HistoryActivity;
import org.greenrobot.eventbus.EventBus;

public final class HistoryItemListener implements ItemFocusListener, OnItemClickListener, OnItemLongClickListener {

    public final HistoryActivity activity;

    public HistoryItemListener(HistoryActivity historyActivity) {
        this.activity = historyActivity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        HistoryActivity historyActivity = this.activity;
        historyActivity.getClass();
        Assertions.checkNotNull(view);
        // A position of -1 matches RecyclerView's no-position value; returning here avoids
        // indexing the data list with it.
        if (position == -1) {
            return;
        }
        VodInfo vodInfo = (VodInfo) historyActivity.historyAdapter.getData().get(position);
        if (vodInfo == null) {
            return;
        }
        // In delete mode a click removes the entry together with its cached data
        if (historyActivity.deleteMode) {
            historyActivity.historyAdapter.remove(position);
            // Caches are cleared by prefix: the tag plus title goes through hashHeaderParts and a
            // trailing '#' is added, so every key for that title goes.
            Cache.deleteStartWithKey(StateChecks.hashHeaderParts("subtitle#" + vodInfo.name) + "#");
            Cache.deleteStartWithKey(StateChecks.hashHeaderParts("progress#" + vodInfo.name) + "#");
            // The stored record is found by source key and id, not title, and deleted only if it
            // exists.
            VodRecord vodRecord = RoomDatabaseProvider.getDatabase().getVodRecordDao().getRecord(vodInfo.sourceKey, vodInfo.id);
            if (vodRecord != null) {
                RoomDatabaseProvider.getDatabase().getVodRecordDao().delete(vodRecord);
            }
            Messenger.send(1, EventBus.getDefault());
            return;
        }
        // The detail screen gets id, source key, title and picture to load the entry.
        Bundle bundle = new Bundle();
        bundle.putString("id", vodInfo.id);
        bundle.putString("sourceKey", vodInfo.sourceKey);
        bundle.putString("title", vodInfo.name);
        bundle.putString("pic", vodInfo.pic);
        historyActivity.jumpActivity(DetailActivity.class, bundle);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        HistoryActivity historyActivity = this.activity;
        historyActivity.getClass();
        Assertions.checkNotNull(view);
        // Removes the entry whatever the delete-mode flag, by the same steps as a delete-mode
        // click.
        VodInfo vodInfo = (VodInfo) historyActivity.historyAdapter.getData().get(position);
        historyActivity.historyAdapter.remove(position);
        Cache.deleteStartWithKey(StateChecks.hashHeaderParts("subtitle#" + vodInfo.name) + "#");
        Cache.deleteStartWithKey(StateChecks.hashHeaderParts("progress#" + vodInfo.name) + "#");
        VodRecord vodRecord = RoomDatabaseProvider.getDatabase().getVodRecordDao().getRecord(vodInfo.sourceKey, vodInfo.id);
        if (vodRecord != null) {
            RoomDatabaseProvider.getDatabase().getVodRecordDao().delete(vodRecord);
        }
        Messenger.send(1, EventBus.getDefault());
        return true;
    }

    @Override
    public void onFocusRequested(int direction) {
        BaseActivity historyActivity = this.activity;
        // Moving up leaves the list for the image view, made focusable first so requestFocus can
        // take effect; other directions do nothing here.
        if (direction == View.FOCUS_UP) {
            ((HistoryView) historyActivity.binding).imageView.setFocusable(true);
            ((HistoryView) historyActivity.binding).imageView.requestFocus();
            return;
        }
        historyActivity.getClass();
    }
}
