package unnamed;

/** A player's state. */
public class PlayerState {
}
