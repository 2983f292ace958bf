package unnamed;

/**
 * The app's event posted on the EventBus: a type code and an optional payload, read by the
 * subscribers as {@code type} and {@code data}.
 */
public class RefreshEvent {
    public final int type;
    /**
     * May be null when the type alone is enough.
     */
    public final Object data;

    public RefreshEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
