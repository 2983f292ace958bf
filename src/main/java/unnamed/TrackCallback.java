package unnamed;

/** Player lifecycle callbacks: attach/detach, start, progress, player state and volume changes. */
public interface TrackCallback {
    void onAttached();

    void onDetached();

    void onStart();

    void onProgress(int progress);

    void onPlayerStateChanged(int state);

    /**
     * volume is the level for the given audio stream type.
     */
    void onVolumeChanged(int streamType, float volume);
}
