package unnamed;

/** The play screen's player events: shown, prepared, failed, and an ad skipped. */
public interface PlayerHost {
    void showPlayer();

    void onPrepared();

    void onPlayError();

    /**
     * The flag tells the implementer whether to remove the cache as well.
     */
    void reportAdDone(boolean removeCache);
}
