/*
 * Handles clicks on the live player's settings entries. Each listener carries a fixed action
 * number, first dismisses the host dialog, and then opens the next screen on the host's activity.
 * Actions 0 and 3, and any other unlisted value, call activity menus directly. Action 1 opens an
 * EpgUrlDialog, and action 2 opens a cast dialog for the current channel. The host's isTv flag is
 * copied onto each new dialog.
 */
package unnamed;

import android.view.View;

import com.github.catvod.utils.Cache;
import com.github.tvbox.osc.bean.CastVideo;
import com.github.tvbox.osc.bean.LiveChannelItem;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final SettingsHost dialog;
    public DialogClickListener(SettingsHost dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                SettingsHost host = this.dialog;
                host.dismiss();
                host.activity.showSettingsMenu(host.isTv);
                return;
            }
            case 1: {
                SettingsHost host = this.dialog;
                host.dismiss();
                boolean fullscreen = host.isTv;
                LivePlayActivity activity = host.activity;
                // The cached value, empty by default, is read before the dialog opens and is
                // handed to the dismiss listener along with type 1.
                String epgUrl = Cache.get("epg_url", "");
                EpgUrlDialog epgDialog = new EpgUrlDialog(activity);
                if (fullscreen) {
                    epgDialog.isTv = true;
                }
                epgDialog.setOnDismissListener(new LiveSourceDismissListener(activity, epgUrl, 1));
                epgDialog.show();
                return;
            }
            case 2: {
                SettingsHost host = this.dialog;
                host.dismiss();
                boolean fullscreen = host.isTv;
                LivePlayActivity activity = host.activity;
                LiveChannelItem item = activity.channelItem;
                // Casting needs both a selected channel and a player; without them only a toast is
                // shown and no dialog opens.
                if (item != null && activity.player != null) {
                    BaseDialog castDialog = new CastDialog(activity,
                            new CastVideo(item.getChannelName(), activity.channelItem.getUrl()));
                    if (fullscreen) {
                        castDialog.isTv = true;
                    }
                    castDialog.show();
                } else {
                    ToastUtil.show("\u8bf7\u5148\u9009\u62e9\u9891\u9053");
                }
                return;
            }
            case 3: {
                SettingsHost host = this.dialog;
                host.dismiss();
                host.activity.showDisplayOptions();
                return;
            }
            // Every action other than 0 to 3, including negative values, lands here and opens the
            // more-options screen.
            default: {
                SettingsHost host = this.dialog;
                host.dismiss();
                host.activity.showMoreOptions();
                return;
            }
        }
    }
}
