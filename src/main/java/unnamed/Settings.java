package unnamed;

/** An option's state: enabled, checked, and who hears its changes (null: nobody). */
public class Settings {
    public boolean enabled;
    public boolean checked;
    /**
     * Untyped, so users cast it to the listener type they expect.
     */
    public Object listener;
}
