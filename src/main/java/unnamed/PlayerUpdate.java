package unnamed;

/** An update of a player. */
public class PlayerUpdate {
}
