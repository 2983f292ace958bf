package unnamed;

/**
 * An event delivered to a {@link SessionCallback}.
 */
public class SessionEvent {
}
