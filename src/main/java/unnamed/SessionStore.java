package unnamed;

/** A stream session's client state: its table of interleaved channels. */
public final class SessionStore {
    /**
     * One table per store, created with it and never replaced.
     */
    public final ChannelTable channels = new ChannelTable();
}
