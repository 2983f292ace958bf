/*
 * Handles touches on ApiActivity's API history list. A tap switches to that API, a long press on a
 * row opens an options dialog, and a long press on the delete icon removes the entry from the
 * cached history. Both selecting an entry and actually deleting one end by refreshing the
 * activity's history list.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.github.catvod.utils.Cache;
import com.github.catvod.utils.Json;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.ApiBean;
import com.github.tvbox.osc.ui.activity.ApiActivity;

import java.util.List;
import org.greenrobot.eventbus.EventBus;

public final class ApiHistoryClickListener implements OnItemClickListener, OnItemChildLongClickListener, OnItemLongClickListener {
    public final ApiActivity activity;

    public ApiHistoryClickListener(ApiActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter baseQuickAdapter, View templateView, int position) {
        ApiActivity apiActivity = this.activity;
        apiActivity.getClass();
        if (templateView.getId() == R.id.iv_del) {
            String url = ((ApiBean) baseQuickAdapter.getItem(position)).getUrl();
            // The URL currently in use is never deleted; a toast is shown instead and the history
            // is left unchanged.
            if (TextUtils.equals(url, StringDecoder.getCurrentApiBean().getUrl())) {
                ToastUtil.show("当前源还是不要删了吧！");
            } else {
                List history = StringDecoder.getApiHistory();
                int targetIndex = StringDecoder.indexOfApiUrl(url, history);
                // The bounds check means a URL missing from the history, which gives index -1,
                // removes nothing, though the list is still refreshed below.
                if (targetIndex > -1 && targetIndex < history.size()) {
                    history.remove(targetIndex);
                    // The shortened list is written back as JSON under the api_history key, so the
                    // removal outlasts this screen.
                    String jsonString = Json.toJson(history);
                    Cache.put("api_history", jsonString);
                }
                apiActivity.refreshHistory();
            }
        }
        return true;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        ApiActivity apiActivity = this.activity;
        apiActivity.getClass();
        StringDecoder.setApiUrl(((ApiBean) baseQuickAdapter.getItem(position)).getUrl());
        apiActivity.refreshHistory();
        EventBus.getDefault().post(new RefreshEvent(36, Boolean.TRUE));
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        ApiActivity apiActivity = this.activity;
        apiActivity.getClass();
        ApiOptionsDialog dialog = new ApiOptionsDialog(apiActivity, false, (ApiBean) baseQuickAdapter.getItem(position));
        dialog.setOnListener(new AudioPresets(apiActivity, 2));
        dialog.show();
        return true;
    }
}
