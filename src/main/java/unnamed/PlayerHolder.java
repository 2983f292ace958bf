package unnamed;

/** Told when an RTP channel of a stream's track is open (TaskRunnable2 12): holds that track's load. */
public final class PlayerHolder {
    /**
     * The load whose session state the opened channel belongs to.
     */
    public final Load holder;

    public PlayerHolder(Load holder) {
        this.holder = holder;
    }

    /** A track's load: the session state that its channel is set up for. */
    public static final class Load {
        /**
         * Final: a load stays tied to one session state.
         */
        public final SessionHolder sessionHolder;

        public Load(SessionHolder sessionHolder) {
            this.sessionHolder = sessionHolder;
        }
    }
}
