package com.github.tvbox.osc.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.ApiBean;

import unnamed.ApiHistoryClickListener;
import unnamed.ContextHolder;
import unnamed.RefreshEvent;
import unnamed.PermissionHelper;
import unnamed.SourceLoader;
import unnamed.SourceUploadDialog;
import unnamed.StringDecoder;
import unnamed.UploadListener;
import org.greenrobot.eventbus.EventBus;

/**
 * The API (source config) screen: the source in use, the history of sources ("api_history": a tap
 * makes one current, a long press on its delete icon removes it, a long press on the row opens its
 * options), and the buttons that add a config URL or import a multi-source file.
 */
public class ApiActivity extends BaseActivity implements UploadListener {
    public static final int sdkVersion = Build.VERSION.SDK_INT;

    public TextView currentApi;
    public final BaseQuickAdapter<ApiBean, BaseViewHolder> historyAdapter = new BaseQuickAdapter<ApiBean, BaseViewHolder>(R.layout.item_api_history) {
        @Override
        protected void convert(BaseViewHolder holder, ApiBean item) {
            holder.setText(R.id.tvName, item.getName());
            holder.setText(R.id.tvUrl, item.getUrl());
            // A row is drawn as current when its URL equals the URL of the API in use.
            holder.setTextColor(R.id.tvName, getColor(item.getUrl().equals(StringDecoder.getCurrentApiBean().getUrl()) ? R.color.api_current : R.color.api_other));
        }
    };
    /** The open add or import dialog. */
    public SourceUploadDialog uploadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_api);
        currentApi = findViewById(R.id.tvCurrentApi);
        RecyclerView history = findViewById(R.id.apiHistory);
        history.setLayoutManager(new LinearLayoutManager(this));
        history.setAdapter(historyAdapter);
        ApiHistoryClickListener listener = new ApiHistoryClickListener(this);
        historyAdapter.setOnItemClickListener(listener);
        historyAdapter.setOnItemLongClickListener(listener);
        // The delete icon's id must be registered, or its long press never reaches the child
        // listener.
        historyAdapter.addChildLongClickViewIds(R.id.iv_del);
        historyAdapter.setOnItemChildLongClickListener(listener);
        findViewById(R.id.apiAdd).setOnClickListener(v -> openUploadDialog(false));
        findViewById(R.id.apiImport).setOnClickListener(v -> openUploadDialog(true));
        View permission = findViewById(R.id.sourceStoragePermission);
        // The permission button hides only when storage read is already granted. Otherwise a click
        // requests it.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            permission.setVisibility(View.GONE);
        }
        permission.setOnClickListener(v -> {
            PermissionHelper helper = new PermissionHelper(this);
            helper.permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            // The request's outcome goes to a SourceLoader whose holder targets this screen.
            ContextHolder holder = new ContextHolder();
            holder.target = this;
            helper.request(new SourceLoader(holder, 0));
        });
        refreshHistory();
    }

    private void openUploadDialog(boolean isImport) {
        // Each open creates a new dialog. The field keeps the latest one, and postToActivity reads
        // its importMode.
        uploadDialog = new SourceUploadDialog(this, isImport);
        uploadDialog.setOnListener(this);
        uploadDialog.show();
    }

    /** Redraws the source in use and the history list from the cache. */
    public void refreshHistory() {
        ApiBean current = StringDecoder.getCurrentApiBean();
        // An empty URL means no source is in use, so the "none" text replaces the name.
        currentApi.setText(getString(R.string.api_current, current.getUrl().isEmpty() ? getString(R.string.api_none) : current.getName()));
        historyAdapter.setList(StringDecoder.getApiHistory());
    }

    /** After an options dialog changed an API entry, the history is redrawn. */
    public void applyResult() {
        refreshHistory();
    }

    /** The add button: the URL joins the history. */
    @Override
    public void addToHistory(String url) {
        ApiBean bean = new ApiBean();
        bean.setUrl(url);
        // The display name is derived from the URL itself.
        bean.setName(StringDecoder.getName(url));
        StringDecoder.saveApiBean(bean);
        refreshHistory();
    }

    /**
     * The replace button: the URL joins the history and becomes the source in use, and home
     * reloads. In import mode the file at the URL is imported off the main thread; event 25 then
     * closes the dialog, which asks home to reload.
     */
    @Override
    public void postToActivity(String url) {
        // With no dialog open, or a dialog not in import mode, the URL is handled as a plain
        // replace.
        if (uploadDialog != null && uploadDialog.importMode) {
            // The import fetches the file, so it runs off the main thread. The list redraw and
            // event 25 go back to the UI thread.
            new Thread(() -> {
                StringDecoder.importApiUrl(url, false);
                runOnUiThread(() -> {
                    refreshHistory();
                    EventBus.getDefault().post(new RefreshEvent(25, Boolean.TRUE));
                });
            }).start();
            return;
        }
        // The URL joins the history before it is loaded and home is told to reload with event 36.
        addToHistory(url);
        new SourceLoader(this, 0).postToActivity(url);
        EventBus.getDefault().post(new RefreshEvent(36, Boolean.TRUE));
    }
}
