package com.github.tvbox.osc.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.VodCollect;
import com.github.tvbox.osc.ui.adapter.CollectAdapter;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7GridLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.RefreshEvent;
import unnamed.RoomDatabaseProvider;

/** The favourites screen: the saved videos, newest first; a tap opens the video's detail. */
public class CollectActivity extends BaseActivity {
    public static final int REQUEST_CODE = 19;
    public final CollectAdapter collectAdapter = new CollectAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        TvRecyclerView grid = findViewById(R.id.mGridView);
        // The grid has three columns.
        grid.setLayoutManager(new V7GridLayoutManager(this, 3));
        grid.setAdapter(collectAdapter);
        collectAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The favourite's id, site key, name and picture become exactly the extras that
            // DetailActivity reads.
            VodCollect collect = collectAdapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putString("id", collect.vodId);
            bundle.putString("sourceKey", collect.sourceKey);
            bundle.putString("title", collect.name);
            bundle.putString("pic", collect.pic);
            jumpActivity(DetailActivity.class, bundle);
        });
        // The screen registers so event 19 redraws the list. onDestroy unregisters it so the bus
        // does not keep the finished screen.
        EventBus.getDefault().register(this);
        refreshData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** Reads the favourites again. */
    public void refreshData() {
        collectAdapter.setNewData(RoomDatabaseProvider.getDatabase().getCollectionDao().getAll());
        // The empty text shows exactly when the list read back has no entries.
        findViewById(R.id.tvEmpty).setVisibility(collectAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Event 19: a favourite was added or removed. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshEvent event) {
        // Every other event type is ignored.
        if (event.type == 19) refreshData();
    }
}
