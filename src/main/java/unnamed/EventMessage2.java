package unnamed;

/**
 * The app's event posted on the EventBus: a type code and an optional payload, read by the
 * subscribers as {@code type} and {@code data}.
 */
public class EventMessage2 {
    public final int type;
    public final Object data;

    public EventMessage2(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
