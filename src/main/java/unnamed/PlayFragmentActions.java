/*
 * Carries out the play fragment's listener callbacks by working directly on the wrapped
 * PlayFragment, reading and writing its shared fields such as vodInfo, playerConfig, playUrl,
 * hasAd and flowController, and calling its playback methods. Most handlers build and show a
 * dialog: player settings, series, or a video or audio track picker. Some of them style the dialog
 * for TV when the fragment is fullscreen, others when the activity's isTv flag is set. Episode
 * selection and reset store state and then restart through startPlayback, and parsed URLs go
 * through parseTask. The floating-window path moves the video view out of its container into an
 * EasyFloat window driven by a new VodFlowController. Notices to other components are posted as
 * RefreshEvent objects on the default EventBus.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.github.catvod.utils.Cache;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.bean.ParseBean;
import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.player.controller.VodFlowController;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.data.FloatConfig;
import com.lzf.easyfloat.enums.ShowPattern;

import java.util.ArrayList;
import org.greenrobot.eventbus.EventBus;

public final class PlayFragmentActions implements PlayFragmentListener {

    /**
     * The one fragment that every handler reads and changes; it is set once in the constructor.
     */
    public final PlayFragment fragment;

    public PlayFragmentActions(PlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void checkAdAndPlay() {
        PlayFragment f = fragment;
        // The fragment's attachment check runs before any view is touched.
        PlayFragment.requireAttached(f);
        f.loadingView.setVisibility(View.GONE);
        f.placeholderView.setVisibility(View.GONE);
        f.coverView.setVisibility(View.GONE);
        // flowController is created in enterFloatingWindow, and the null check skips message 101
        // when there is no floating controller.
        if (f.flowController != null) {
            f.flowController.handler.sendEmptyMessage(101);
        }
        // A clip shorter than one minute is treated as an ad
        if(!f.adShown && f.adHelper != null && f.videoView.getDuration() < 60000) {
            // The test is strict: a 45000 ms clip is paused and handled as an ad, but a 60000 ms
            // clip plays on. adShown and adHelper must also allow it.
            f.videoView.pause();
            f.showLoading("疑似广告", false, true);
            if (f.adHelper.isReady()) {
                f.adHelper.show();
            } else {
                // With no ready ad, event 20 is posted instead of showing one.
                EventBus.getDefault().post(new RefreshEvent(20, null));
            }
        }
    }

    @Override
    public final void showPlayError() {
        fragment.showError("视频播放出错");
    }

    @Override
    public final void showPlayerMenu() {
        PlayFragment f = fragment;
        PlayerSettingDialog dialog = new PlayerSettingDialog((DetailActivity) f.activity, f.controller);
        // Only in fullscreen is the dialog styled for TV, and the top bar is hidden only when the
        // device is also detected as a TV.
        if (f.isFullscreen) {
            dialog.isTv = true;
            if (ArgumentChecks.isTvDevice(f.activity)) {
                dialog.hideTopBar = true;
            }
        }
        dialog.show();
    }

    @Override
    public final void showSeriesDialog() {
        PlayFragment f = fragment;
        SeriesDialog dialog = new SeriesDialog((DetailActivity) f.activity, f.controller, f.vodInfo);
        if (f.isFullscreen) {
            dialog.isTv = true;
            if (ArgumentChecks.isTvDevice(f.activity)) {
                dialog.hideTopBar = true;
            }
        }
        dialog.show();
    }

    @Override
    public final void showPlayerSettingsMenu() {
        PlayFragment f = fragment;
        PlayerSettingDialog dialog = new PlayerSettingDialog((DetailActivity) f.activity, f.controller);
        // Unlike showPlayerMenu, isTv here copies isFullscreen directly and hideTopBar is never
        // set.
        dialog.isTv = f.isFullscreen;
        dialog.show();
    }

    @Override
    public final void showVideoTrackDialog() {
        PlayFragment f = fragment;
        // Only Ijk and Exo players give track info; any other player leaves trackInfo null and
        // ends in the "no video" toast.
        BasePlayer player = f.videoView.getMediaPlayer();
        TrackLists trackInfo = null;
        if (player instanceof IjkMediaPlayer) {
            trackInfo = ((IjkMediaPlayer) player).getTrackInfo();
        }
        if (player instanceof ExoMediaPlayer) {
            trackInfo = ((ExoMediaPlayer) player).getTrackInfo();
        }
        if (trackInfo == null) {
            ToastUtil.show(f.getString(R.string.vod_no_video));
        } else {
            ArrayList tracks = (ArrayList) trackInfo.videoTracks;
            // A null or empty track list shows nothing, not even a toast.
            if (tracks != null && !tracks.isEmpty()) {
                SelectDialog dialog = new SelectDialog(f.activity);
                dialog.setTitle(f.getString(R.string.vod_video));
                if (((DetailActivity) f.activity).isTv) {
                    dialog.isTv = true;
                }
                int defaultMode = BaseDialog.defaultMode;
                dialog.mode = 2;
                // The presenter's last argument is 1 here and 0 in showAudioTrackDialog. Apart
                // from that, the track list and the strings, the two pickers are built the same
                // way.
                dialog.setup(new TrackPickerPresenter(tracks, player, dialog, 1), tracks, TrackLists.buildTrackSelection(tracks, false));
                dialog.show();
            }
        }
    }

    @Override
    public final void showAudioTrackDialog() {
        PlayFragment f = fragment;
        BasePlayer player = f.videoView.getMediaPlayer();
        TrackLists trackInfo = null;
        if (player instanceof IjkMediaPlayer) {
            trackInfo = ((IjkMediaPlayer) player).getTrackInfo();
        }
        if (player instanceof ExoMediaPlayer) {
            trackInfo = ((ExoMediaPlayer) player).getTrackInfo();
        }
        if (trackInfo == null) {
            ToastUtil.show(f.getString(R.string.vod_no_audio));
        } else {
            ArrayList tracks = (ArrayList) trackInfo.audioTracks;
            if (tracks != null && !tracks.isEmpty()) {
                SelectDialog dialog = new SelectDialog(f.activity);
                dialog.setTitle(f.getString(R.string.vod_audio));
                if (((DetailActivity) f.activity).isTv) {
                    dialog.isTv = true;
                }
                int defaultMode = BaseDialog.defaultMode;
                dialog.mode = 2;
                dialog.setup(new TrackPickerPresenter(tracks, player, dialog, 0), tracks, TrackLists.buildTrackSelection(tracks, false));
                dialog.show();
            }
        }
    }

    @Override
    public final void showPlayerSettingsDialog() {
        PlayFragment f = fragment;
        PlayerSettingDialog dialog = new PlayerSettingDialog((DetailActivity) f.activity, f.controller);
        // Here TV styling follows the activity's isTv flag, not isFullscreen.
        if (((DetailActivity) f.activity).isTv) {
            dialog.isTv = true;
        }
        // The settings listener wraps this object, and both dismiss and cancel get a
        // DialogCallback for the fragment, so either way of closing the dialog runs the same
        // handling.
        dialog.settingsListener = new PlayerCallbackHub(this);
        dialog.dismissListener = new DialogCallback(f);
        dialog.cancelListener = new DialogCallback(f);
        dialog.show();
    }

    @Override
    public final void selectEpisode(int index) {
        PlayFragment f = fragment;
        // The index must be below the size of the series list for the current playFlag. With 10
        // episodes, index 10 is rejected with a toast; negative values are not checked here.
        if (f.vodInfo == null || f.vodInfo.seriesMap.get(f.vodInfo.playFlag) == null || f.vodInfo.seriesMap.get(f.vodInfo.playFlag).size() <= index) {
            ToastUtil.show("选集出错");
            return;
        }
        // The chosen index travels to startPlayback through vodInfo, because it is not passed as
        // an argument.
        f.vodInfo.playIndex = index;
        f.startPlayback(false);
    }

    @Override
    public final void resetAndRefresh(boolean reset) {
        PlayFragment f = fragment;
        // hasAd is cleared before restarting; playParsedUrl does the same before sniffing.
        f.hasAd = 0;
        f.startPlayback(reset);
    }

    @Override
    public final boolean isPlaying() {
        return fragment.videoView.isPlaying();
    }

    @Override
    public final void exitDetail() {
        ((DetailActivity) fragment.activity).finishDetail();
    }

    @Override
    public final void hideStatusBar() {
        PlayFragment f = fragment;
        if (f.isFullscreen) {
            // Outside fullscreen this does nothing.
            ImmersionBar.with((DetailActivity) f.activity).hideBar(BarHide.FLAG_HIDE_BAR).init();
        }
    }

    @Override
    public final void showVodFlow() {
        ((DetailActivity) fragment.activity).resetFlow();
    }

    @Override
    public final void playPrevious() {
        fragment.playPrevious();
    }

    @Override
    public final void playParsedUrl(ParseBean parseBean) {
        PlayFragment f = fragment;
        f.hasAd = 0;
        // With no parseTask, no loading view is shown and nothing happens.
        if (f.parseTask != null) {
            f.showLoading("正在嗅探播放地址", true, false);
            f.parseTask.parse(parseBean);
        }
    }

    @Override
    public final void openExternalPlayer() {
        PlayFragment f = fragment;
        // A null or empty URL skips the chooser silently.
        if (!TextUtils.isEmpty(f.playUrl)) {
            Intent intent = new Intent();
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(f.playUrl), "video/*");
            f.startActivity(Intent.createChooser(intent, "打开方式"));
        }
    }

    @Override
    public final void clearPlaybackCache(boolean shouldStop) {
        PlayFragment f = fragment;
        // The key is read before resetPlayer runs, so the deleted cache entry is the one in effect
        // before the reset. It is deleted only when shouldStop is true and the key is non-null.
        String cacheKey = f.cacheKey;
        f.resetPlayer();
        if (shouldStop && cacheKey != null) {
            Cache.delete(StateChecks.cachePath(cacheKey));
        }
    }

    @Override
    public final void savePlayerConfig() {
        PlayFragment f = fragment;
        // The in-memory VodInfo is updated first, then the same config is posted as event 0.
        f.vodInfo.playerCfg = f.playerConfig.toString();
        EventBus.getDefault().post(new RefreshEvent(0, f.playerConfig));
    }

    @Override
    public final void requestNotificationPermission() {
        PermissionHelper helper = new PermissionHelper(fragment.activity);
        ArrayList permissions = (ArrayList) helper.permissions;
        // The contains check keeps the permission from being added twice when the helper's list
        // already holds it.
        if (!permissions.contains("android.permission.NOTIFICATION_SERVICE")) {
            permissions.add("android.permission.NOTIFICATION_SERVICE");
        }
        helper.request(new MultiKindHandler(this, 7));
    }

    @Override
    public final void enterFloatingWindow() {
        int androidVersion = Build.VERSION.SDK_INT;
        PlayFragment f = fragment;
        if (androidVersion >= Build.VERSION_CODES.S) {
            // Android 12+: go to the home screen instead of opening the floating window
            ((DetailActivity) f.activity).isExiting = true;
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory("android.intent.category.HOME");
            f.startActivity(intent);
        } else {
            // If reading "pl" throws for any reason, such as a missing key, playerType stays 1.
            int playerType = 1;
            try {
                playerType = f.playerConfig.getInt("pl");
            } catch (Throwable ignored) {
            }
            // The video view is taken out of its container before it is handed to the float window
            // as its layout view at config.setLayoutView, since a view can have only one parent.
            f.container.removeView(f.videoView);
            f.controller.handler.removeCallbacks(f.controller.hideRunnable);
            f.flowController = new VodFlowController(f.requireContext());
            f.flowController.setPlayerConfig(f.playerConfig);
            // The current playFlag and playIndex are assumed to point at an existing episode; no
            // bounds check is made here.
            VodInfo.VodSeries episode = f.vodInfo.seriesMap.get(f.vodInfo.playFlag).get(f.vodInfo.playIndex);
            String title = f.vodInfo.name + " : " + episode.name;
            f.flowController.setTitle(title);
            f.flowController.setListener(new PlayerCallbackHub(this));
            int[] screenSize = f.videoView.getVideoSize();
            // When the video size is still unknown, the full-screen width fraction is used with a
            // 16:9 height. For example, a width of 1080 gives 1080 * 9 / 16 = 607 after integer
            // division.
            if (screenSize[0] == 0 || screenSize[1] == 0) {
                screenSize[0] = ArgumentChecks.screenFraction(f.getContext(), 1.0f);
                screenSize[1] = screenSize[0] * 9 / 16;
            }
            // A landscape source gets the 0.7 fraction and a portrait or square source gets 0.3.
            float maxFraction = screenSize[0] > screenSize[1] ? ArgumentChecks.screenFraction(f.getContext(), 0.7f) : ArgumentChecks.screenFraction(f.getContext(), 0.3f);
            // Width comes out at about maxFraction, and height is scaled by the source's aspect
            // ratio. For example, maxFraction 700 with a 1920x1080 video gives a width of about
            // 700 and a height of 700 / 1920 * 1080 = 393 after truncation.
            int width0 = (int) (maxFraction / screenSize[0] * screenSize[0]);
            int height0 = (int) (maxFraction / screenSize[0] * screenSize[1]);
            f.videoView.setVideoController(f.flowController);
            f.videoView.getLayoutParams().width = width0;
            f.videoView.getLayoutParams().height = height0;
            // The window is built on the application instance and tagged "FlowWindow" with the
            // ALL_TIME show pattern.
            EasyFloat.Builder builder = EasyFloat.with(App.instance);
            FloatConfig config = (FloatConfig) builder.config;
            config.setFloatTag("FlowWindow");
            config.setShowPattern(ShowPattern.ALL_TIME);
            // The invoke view gets the computed window size and the source size array.
            FloatInvokeView invokeView = new FloatInvokeView(this, width0, height0, screenSize, 1);
            config.setLayoutView(f.videoView);
            config.setInvokeView(invokeView);
            // The callbacks get the player type read from "pl" earlier, or 1 by default.
            config.setCallbacks(new FloatCallbacks(playerType, 6, this));
            builder.show();
        }
    }

    @Override
    public final void performAction() {
        fragment.openFullscreen();
    }

    @Override
    public final void playNext() {
        fragment.playNext();
    }

    @Override
    public final String getPlayUrl() {
        // This may be null or empty; openExternalPlayer checks for that before using it.
        return fragment.playUrl;
    }
}
