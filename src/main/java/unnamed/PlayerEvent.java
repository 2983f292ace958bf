package unnamed;

/** An event of a player. */
public class PlayerEvent {
}
