package com.github.tvbox.osc.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.catvod.utils.Cache;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.bean.VodRecord;
import com.github.tvbox.osc.data.AppDataBase;
import com.github.tvbox.osc.data.VodRecordDao;
import com.github.tvbox.osc.ui.adapter.GridAdapter;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7GridLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import unnamed.CacheDeleteQuery;
import unnamed.ClickActionListener;
import unnamed.RefreshEvent;
import unnamed.HistoryItemListener;
import unnamed.HistoryView;
import unnamed.RoomDatabaseProvider;

/**
 * The watch-history screen: the played videos, newest first; a tap opens the detail, or in delete
 * mode (the delete icon, ClickActionListener kind 7) removes the record, as a long press does.
 */
public class HistoryActivity extends BaseActivity {
    /** Read by HistoryItemListener; nothing sets it. */
    public static int MODE;

    /** The history entries shown (VodInfo items). */
    public BaseQuickAdapter historyAdapter;
    /** True while a click on an entry deletes it instead of opening its detail page. */
    public boolean deleteMode;
    /** Request code of the history screen's requests. */
    public static final int REQUEST_CODE = 7;

    /**
     * Registers for RefreshEvent and loads the records once the adapter, listeners and layout are
     * in place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = LayoutInflater.from(this).inflate(R.layout.activity_history, null);
        setContentView(root);
        HistoryView view = new HistoryView((ImageView) root.findViewById(R.id.historyDelete), (LinearLayout) root,
                (LinearLayout) root.findViewById(R.id.historyContent), (TvRecyclerView) root.findViewById(R.id.historyGrid));
        // preferenceLoads casts binding back to HistoryView, so it must hold that type.
        binding = view;
        historyAdapter = new GridAdapter(false);
        view.recyclerView.setLayoutManager(new V7GridLayoutManager(this, 4));
        view.recyclerView.setAdapter(historyAdapter);
        HistoryItemListener listener = new HistoryItemListener(this);
        historyAdapter.setOnItemClickListener(listener);
        historyAdapter.setOnItemLongClickListener(listener);
        view.imageView.setOnClickListener(new ClickActionListener(this, 7));
        EventBus.getDefault().register(this);
        loadRecords();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no refresh event reaches the screen while it is
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** The delete icon (ClickActionListener kind 7): switches delete mode and reads the records again. */
    public void preferenceLoads() {
        deleteMode = !deleteMode;
        ((HistoryView) binding).imageView.setAlpha(deleteMode ? 1f : 0.5f);
        loadRecords();
    }

    /** Event 1 (posted by HistoryItemListener after a delete): the records again from Room. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshEvent event) {
        if (event.type == 1) loadRecords();
    }

    /**
     * Runs the Room query on the calling thread, here the main thread, and keeps the DAO's order.
     * Only id, sourceKey, name and pic reach the grid.
     */
    private void loadRecords() {
        List<VodInfo> items = new ArrayList<>();
        for (VodRecord record : RoomDatabaseProvider.getDatabase().getVodRecordDao().getAll()) {
            VodInfo info = new VodInfo();
            info.id = record.vodId;
            info.sourceKey = record.sourceKey;
            info.name = record.name;
            info.pic = record.pic;
            items.add(info);
        }
        // Replaces the whole list; with no records the grid is empty.
        historyAdapter.setNewData(items);
    }

    /**
     * Records vodInfo (id, sourceKey, name, pic) as the newest history entry, replacing its earlier
     * record, then keeps only the newest "history_size" records (50 unless set).
     */
    public static void saveRecord(VodInfo vodInfo) {
        AppDataBase db = RoomDatabaseProvider.getDatabase();
        VodRecordDao dao = db.getVodRecordDao();
        // A record already stored for this sourceKey and id is reused, so watching it again
        // updates that entry and a first watch creates one.
        VodRecord record = dao.getRecord(vodInfo.sourceKey, vodInfo.id);
        if (record == null) record = new VodRecord();
        record.vodId = vodInfo.id;
        record.sourceKey = vodInfo.sourceKey;
        record.name = vodInfo.name;
        record.pic = vodInfo.pic;
        // The fresh updateTime is what makes this entry the newest, and so the last to be trimmed.
        record.updateTime = System.currentTimeMillis();
        dao.insert(record);
        // The statement from acquire must go back through release even when binding or executing
        // throws, hence the finally.
        CacheDeleteQuery trim = new CacheDeleteQuery(db, 5);
        SupportSQLiteStatement statement = trim.acquire();
        try {
            // Parameter 1 is the number of records kept; 50 when "history_size" was never set.
            statement.bindLong(1, Cache.get("history_size", 50));
            statement.executeUpdateDelete();
        } finally {
            trim.release(statement);
        }
    }
}
