package unnamed;

/** Takes a video renderer's events for the player. */
public interface VideoListener {
}
