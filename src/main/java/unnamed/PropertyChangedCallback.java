package unnamed;

/**
 * Callback registered on an ObservablePropertySource, told when one of its properties changes.
 */
public abstract class PropertyChangedCallback {
}
