package unnamed;

/** A loaded value (CallbackDispatcher mode 7 tags counters with it). */
public class LoadData {
    /**
     * value is untyped and stays null until set.
     */
    public Object value;
}
