package unnamed;

/** The owner of a load event. */
public class EventSource {
}
