package unnamed;

/** The detail page's player fragment that a MediaHolder of the default kind works on. */
public final class HostHolder {
    public final PlayFragment fragment;

    /**
     * The fragment is fixed for the holder's lifetime.
     */
    public HostHolder(PlayFragment fragment) {
        this.fragment = fragment;
    }
}
