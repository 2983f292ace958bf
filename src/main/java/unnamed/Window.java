package unnamed;

/**
 * Fields are final and assigned only in the constructor.
 */
public final class Window {
    public final SpeedParameters unit;
    public final long requests;
    public final long elements;

    public Window(SpeedParameters unit, long requests, long elements) {
        this.unit = unit;
        this.requests = requests;
        this.elements = elements;
    }
}
