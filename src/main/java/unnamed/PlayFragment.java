package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.github.catvod.utils.Cache;
import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.player.MyVideoView;
import com.github.tvbox.osc.player.controller.VodController;
import com.github.tvbox.osc.player.controller.VodFlowController;

import org.json.JSONObject;

/**
 * The detail page's player fragment. Holds the page's play state; PlayFragmentActions (the
 * controller's listener) acts on it.
 */
public class PlayFragment extends Fragment {
    /** The hosting activity, kept from onAttach. */
    public Activity activity;
    /** The fragment's root view, kept from onViewCreated. */
    public View contentView;
    public VodController controller;
    /** The player view, and the layout that holds it while it is not in the floating window. */
    public MyVideoView videoView;
    public ViewGroup container;
    /** Loading indicator, placeholder and cover image shown over the player until it plays. */
    public View loadingView;
    public View placeholderView;
    public View coverView;
    /** The floating window's controller; set only while the floating window is open. */
    public VodFlowController flowController;
    public VodInfo vodInfo;
    /** The URL being played. */
    public String playUrl;
    /** Cache key of the current episode's saved progress. */
    public String cacheKey;
    /** The current player config ("pl", "sp", ...). */
    public JSONObject playerConfig = new JSONObject();
    public boolean isFullscreen;
    /** Ad state of the current clip: 0 when not yet checked. */
    public int hasAd;
    public boolean adShown;
    /** The page's ad skipper and address sniffer; null when the page has none (no ad check then). */
    public AdHelper adHelper;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = requireActivity();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentView = view;
    }

    /** Fails when the fragment has not been attached to its activity yet. */
    public static void requireAttached(PlayFragment fragment) {
        if (fragment.activity == null) {
            throw new IllegalStateException("PlayFragment is not attached");
        }
    }

    /**
     * Shows a message over the player: the loading indicator when loading is set, and the
     * placeholder (carrying the message when it is a text view) when showPlaceholder is set.
     */
    public void showLoading(String message, boolean loading, boolean showPlaceholder) {
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        if (placeholderView instanceof TextView) {
            ((TextView) placeholderView).setText(message);
        }
        placeholderView.setVisibility(showPlaceholder ? View.VISIBLE : View.GONE);
    }

    /** Stops the loading indicator and shows the error message in the placeholder. */
    public void showError(String message) {
        showLoading(message, false, true);
    }

    /** Stops and releases the player. */
    public void resetPlayer() {
        videoView.release();
    }

    /**
     * Plays the episode playIndex of the source playFlag. The episode's URL is the key of its saved
     * progress; reset drops that progress so the episode starts from the beginning.
     */
    public void startPlayback(boolean reset) {
        VodInfo.VodSeries episode = vodInfo.seriesMap.get(vodInfo.playFlag).get(vodInfo.playIndex);
        cacheKey = episode.url;
        if (reset) {
            Cache.delete(StateChecks.cachePath(cacheKey));
        }
        playUrl = episode.url;
        videoView.release();
        videoView.setUrl(playUrl);
        videoView.start();
    }

    /** Plays the episode before the current one; on the first episode nothing happens. */
    public void playPrevious() {
        if (vodInfo != null && vodInfo.playIndex > 0) {
            vodInfo.playIndex--;
            startPlayback(false);
        }
    }

    /** Switches the page between landscape and portrait. */
    public void updateOrientation() {
        int current = activity.getRequestedOrientation();
        boolean landscape = current == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || current == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                || current == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        activity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }
}
