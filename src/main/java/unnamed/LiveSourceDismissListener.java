/*
 * Reloads data in LivePlayActivity when a dialog closes, but only if the relevant address now
 * differs from previousUrl. The mode field picks what is compared: 0 checks the current live
 * source URL, and any other value checks the cached EPG address. An unchanged address leaves
 * everything untouched.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Base64;

import com.github.catvod.utils.Cache;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;

import java.nio.charset.StandardCharsets;
import java.util.Date;

public final class LiveSourceDismissListener implements DialogInterface.OnDismissListener {
    public final int mode;
    public final LivePlayActivity activity;
    public final String previousUrl;

    public LiveSourceDismissListener(LivePlayActivity activity, String previousUrl, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.previousUrl = previousUrl;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (mode) {
            case 0:
                // Live source changed: drop the loaded channels and reload them through the local proxy
                String previousLiveUrl = previousUrl;
                LivePlayActivity activity = this.activity;
                activity.getClass();
                String url = LiveSourceConfig.getCurrentLive().getUrl();
                // TextUtils.equals treats two nulls as equal, so a reload happens only on a real
                // change.
                if (!TextUtils.equals(url, previousLiveUrl)) {
                    // Both the activity list and the repository copy are cleared before loading,
                    // so if encoding or loading throws, the player is left with no channels rather
                    // than stale ones.
                    activity.channelGroupList.clear();
                    ChannelRepository.get().clearChannelGroupList();
                    try {
                        // URL-safe Base64 without line breaks lets the source URL travel as the
                        // ext query parameter of the request built below.
                        String encodeToString = Base64.encodeToString(url.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
                        activity.groupPosition = 0;
                        activity.channelPosition = -1;
                        activity.loadProxyLives(AudioPresets.getInstance().buildLocalUrl(true) + "proxy?do=live&type=txt&ext=" + encodeToString);
                        return;
                    } catch (Throwable th) {
                        th.printStackTrace();
                        return;
                    }
                }
                return;
            default:
                // EPG address changed: reload the EPG
                String previousEpgUrl = previousUrl;
                LivePlayActivity epgActivity = this.activity;
                epgActivity.getClass();
                // A missing epg_url entry reads as an empty string, so it differs from any
                // non-empty previous address and triggers loadEpg for the current date.
                if (!TextUtils.equals((String) Cache.get("epg_url", ""), previousEpgUrl)) {
                    epgActivity.loadEpg(new Date());
                    return;
                }
                return;
        }

    }
}
