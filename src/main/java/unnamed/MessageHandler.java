package unnamed;

/** The player's internal message handler (media3 ExoPlayerImplInternal role). */
public interface MessageHandler {
}
