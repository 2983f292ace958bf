package unnamed;

/** An open RTP channel: its channel id and, when its data comes interleaved, the source that takes it. */
public interface DataSource {

    /** The source of interleaved data, or null when the channel has its own socket. */
    RtpSource getRtpSource();

    int getChannelId();
}
