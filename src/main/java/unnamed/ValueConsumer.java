package unnamed;

/** Receives a value (CallbackDispatcher's stats and player listener kinds). */
public interface ValueConsumer {
    /**
     * Returns nothing; the value's type depends on the dispatcher kind.
     */
    void invoke(Object it);
}
