package unnamed;

/** Maps a value (CallbackDispatcher's item mapping kind). */
public interface ValueFunction {
    /**
     * Returns the mapped value; item and result are untyped Objects.
     */
    Object apply(Object item);
}
