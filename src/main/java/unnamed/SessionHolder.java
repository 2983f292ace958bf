package unnamed;

/** A stream track's transport url and the session it is set up in. */
public final class SessionHolder {
    /**
     * url can be set later, while session is fixed at construction.
     */
    public String url;
    public final StreamSession session;

    public SessionHolder(StreamSession session) {
        this.session = session;
    }
}
