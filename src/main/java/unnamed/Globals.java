package unnamed;

/** App-wide holders: the custom DoH list (target: a List of Doh, or null) and the loading dialog. */
public final class Globals {
    public static final AudioPresets dohConfig = new AudioPresets(21);
    /**
     * Both are built with kind 21 and differ only in what each holds.
     */
    public static final AudioPresets loadingHolder = new AudioPresets(21);

    private Globals() {
    }
}
