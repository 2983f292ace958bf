package unnamed;

/** The controller over a player view: shows, hides, locks, prepares and stops it. */
public interface ViewPlayerController {
    void hide();

    void show();

    void setLocked(boolean locked);

    void prepare();

    void stopPlayback();

    /**
     * isEnabled and isRunning only query; the other methods change the view's state.
     */
    boolean isEnabled();

    void begin();

    boolean isRunning();

    void onDetached();
}
