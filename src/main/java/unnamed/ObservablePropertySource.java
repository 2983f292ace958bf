/*
 * Lets callers register a callback for property-change notifications.
 */
package unnamed;

public interface ObservablePropertySource {

  void addOnPropertyChangedCallback(PropertyChangedCallback callback);
}
