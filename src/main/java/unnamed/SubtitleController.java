/*
 * Handles subtitle and sniffing callbacks for a PlayActivity. It builds a subtitle-track dialog
 * from the current player's text tracks and applies delay, colour and size to the activity's
 * subtitle view. It also hands sniffed URLs to the activity for playback. All state lives on the
 * activity; this class holds only the reference.
 */
package unnamed;

import android.text.TextUtils;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.ui.activity.PlayActivity;

import java.util.ArrayList;
import java.util.HashMap;

public final class SubtitleController implements SniffCallback, ColorSetter {

    public final PlayActivity activity;

    public SubtitleController(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showSubtitleTrackDialog() {
        BasePlayer baseMediaPlayer = activity.player.getMediaPlayer();
        TrackLists subtitleOrTrackInfo = null;
        if (baseMediaPlayer instanceof ExoMediaPlayer) {
            subtitleOrTrackInfo = ((ExoMediaPlayer) baseMediaPlayer).getTrackInfo();
        }
        // Checked after the ExoMediaPlayer branch, so a player of both types takes its tracks from
        // getSubtitleTracks.
        if (baseMediaPlayer instanceof ExtraSubtitleProvider) {
            subtitleOrTrackInfo = ((ExtraSubtitleProvider) baseMediaPlayer).getSubtitleTracks();
        }
        // Missing track info and an empty text-track list show different messages; only a
        // non-empty list opens the dialog.
        if (subtitleOrTrackInfo == null) {
            ToastUtil.show("\u6ca1\u6709\u5185\u7f6e\u5b57\u5e55");
            return;
        }
        ArrayList trackGroups = (ArrayList) subtitleOrTrackInfo.textTracks;
        if (trackGroups == null || trackGroups.isEmpty()) {
            ToastUtil.show(activity.getString(R.string.vod_sub_na));
            return;
        }
        SelectDialog trackDialog = new SelectDialog(activity);
        trackDialog.setTitle(activity.getString(R.string.vod_sub_sel));
        trackDialog.isTv = true;
        trackDialog.mode = 2;
        TrackSelectListener trackListener = new TrackSelectListener(activity, trackGroups, baseMediaPlayer, trackDialog);
        trackDialog.setup(trackListener, trackGroups, TrackLists.buildTrackSelection(trackGroups, false));
        trackDialog.show();
    }

    @Override
    public void adjustSubtitleDelay(int delay) {
        activity.binding.subtitleView.setSubtitleDelay(delay);
    }

    @Override
    public void setSubtitleColor(int color) {
        // A colour of 0 is taken as the default, giving white text with a color_000000_80 shadow.
        // Any other colour gets a white shadow instead.
        if (color == 0) {
            activity.binding.subtitleView.setTextColor(activity.getResources().getColorStateList(R.color.color_FFFFFF));
            activity.binding.subtitleView.setShadowLayer(3.0f, 2.0f, 2.0f, activity.getResources().getColor(R.color.color_000000_80));
        } else {
            activity.binding.subtitleView.setTextColor(color);
            activity.binding.subtitleView.setShadowLayer(3.0f, 2.0f, 2.0f, activity.getResources().getColor(R.color.color_FFFFFF));
        }
    }

    @Override
    public void setSubtitleTextSize(int size) {
        activity.binding.subtitleView.setTextSize((float) size);
    }

    @Override
    public void onSniffFound(String url, String remark, HashMap headers) {
        // A remark of "302" marks a redirect: it sets the activity's redirected flag and shows no
        // toast. Any other non-empty remark is shown in a toast. Playback of the URL with its
        // headers follows in every case.
        if (!TextUtils.isEmpty(remark) && !TextUtils.equals(remark, "302")) {
            ToastUtil.show("\u89e3\u6790\u6765\u81ea:" + remark);
        }
        boolean redirect = TextUtils.equals(remark, "302");
        if (redirect) {
            activity.redirected = true;
        }
        activity.playUrl(url, headers);
    }

    @Override
    public void onParseError() {
        activity.showError("\u89e3\u6790\u9519\u8bef");
    }
}
