/*
 * Handles subtitle and parse events for a PlayFragment host. It builds a text-track picker from
 * the player's track lists, passes delay, color and size settings to the host's subtitle view, and
 * hands sniffed URLs or parse errors back to the host for playback or error display. Apart from
 * the host reference and the static currentSource key, it keeps no state.
 */
package unnamed;

import android.text.TextUtils;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.ui.activity.DetailActivity;

import java.util.ArrayList;
import java.util.HashMap;

public final class SubtitlePresenter implements SniffCallback, ColorSetter {
    /** The subtitle key of the episode now playing ("subtitle#name#flag#episode"). */
    public static String currentSource;


    public final PlayFragment host;

    public SubtitlePresenter(PlayFragment host) {
        this.host = host;
    }

    @Override
    public void showSubtitleTrackDialog() {
        BasePlayer mediaPlayer = host.videoView.getMediaPlayer();
        TrackLists tracks = null;
        if (mediaPlayer instanceof ExoMediaPlayer) tracks = ((ExoMediaPlayer) mediaPlayer).getTrackInfo();
        // This check runs second, so a player that is both kinds gets its track list from
        // getSubtitleTracks.
        if (mediaPlayer instanceof ExtraSubtitleProvider) tracks = ((ExtraSubtitleProvider) mediaPlayer).getSubtitleTracks();
        if (tracks == null) { ToastUtil.show(host.getString(R.string.vod_sub_na)); return; }
        ArrayList textTracks = (ArrayList) tracks.textTracks;
        // A null list and an empty list both end in the same "not available" toast, and no dialog
        // is built.
        if (textTracks == null || textTracks.isEmpty()) { ToastUtil.show(host.getString(R.string.vod_sub_na)); return; }
        SelectDialog dialog = new SelectDialog(host.activity);
        dialog.setTitle(host.getString(R.string.vod_sub_sel));
        if (((DetailActivity) host.activity).isTv) dialog.isTv = true;
        dialog.mode = 2;
        dialog.setup(new TrackSelectListener(host, textTracks, mediaPlayer, dialog), textTracks,
                TrackLists.buildTrackSelection(textTracks, false));
        dialog.show();
    }

    @Override
    public void adjustSubtitleDelay(int delay) {
        host.subtitleView.setSubtitleDelay(delay);
    }

    @Override
    public void onSniffFound(String targetUrl, String usedParser, HashMap parseHeaders) {
        // Any non-empty parser name other than "302" gets a toast naming it. "302" shows no toast
        // but marks the host as redirected before playback starts.
        if (!TextUtils.isEmpty(usedParser) && !TextUtils.equals(usedParser, "302")) ToastUtil.show("解析来自:" + usedParser);
        if (TextUtils.equals(usedParser, "302")) host.redirected = true;
        host.startPlayback(targetUrl, parseHeaders);
    }

    @Override
    public void setSubtitleColor(int color) {
        // Zero selects the default look: white text with the color_000000_80 shadow. Any other
        // value is used as the text color, with a white shadow instead.
        if (color == 0) {
            host.subtitleView.setTextColor(host.activity.getResources().getColorStateList(R.color.color_FFFFFF));
            host.subtitleView.setShadowLayer(3.0f, 2.0f, 2.0f,
                    host.activity.getResources().getColor(R.color.color_000000_80));
        } else {
            host.subtitleView.setTextColor(color);
            host.subtitleView.setShadowLayer(3.0f, 2.0f, 2.0f,
                    host.activity.getResources().getColor(R.color.color_FFFFFF));
        }
    }

    @Override
    public void setSubtitleTextSize(int size) {
        host.subtitleView.setTextSize(size);
    }

    @Override
    public void onParseError() {
        host.showError("解析错误");
    }
}
