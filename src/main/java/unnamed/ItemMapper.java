package unnamed;

/** Maps items (CallbackDispatcher's item mapping kind). */
public class ItemMapper {
}
