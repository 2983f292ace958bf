package unnamed;

import com.github.tvbox.osc.bean.ParseBean;

/** What the detail page's player controller asks of the page (PlayFragmentActions answers it). */
public interface PlayFragmentListener {
    void checkAdAndPlay();
    void showPlayError();
    void showPlayerMenu();
    void showSeriesDialog();
    void showPlayerSettingsMenu();
    void showVideoTrackDialog();
    void showAudioTrackDialog();
    void showPlayerSettingsDialog();
    void selectEpisode(int index);
    /**
     * PlayFragment's tip click passes false for z.
     */
    void resetAndRefresh(boolean z);
    boolean isPlaying();
    void exitDetail();
    void hideStatusBar();
    void showVodFlow();
    void playPrevious();
    void playParsedUrl(ParseBean parseBean);
    void openExternalPlayer();
    void clearPlaybackCache(boolean shouldStop);
    void savePlayerConfig();
    void requestNotificationPermission();
    void enterFloatingWindow();
    String getPlayUrl();

    /** The full-screen button of the player (also DetailMenuClickListener 6). */
    void performAction();

    /** Plays the episode after the current one. */
    void playNext();
}
