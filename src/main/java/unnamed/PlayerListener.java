package unnamed;

/** Listener of a player's changes (CallbackDispatcher modes 13 to 16). */
public interface PlayerListener {
    void onStateChanged(PlayerState state);

    void onUpdate(PlayerUpdate update);

    /**
     * Takes media3's own Metadata type, unlike the other callbacks here.
     */
    void onMetadata(androidx.media3.common.Metadata metadata);

    void onEvent(PlayerEvent event);
}
