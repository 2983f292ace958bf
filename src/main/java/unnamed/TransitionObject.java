package unnamed;

/** A transition that TransitionCallback reports on. */
public class TransitionObject {
}
