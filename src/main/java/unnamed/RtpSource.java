package unnamed;

/** Takes the RTP data that arrives interleaved on a session's channel; only registered. */
public interface RtpSource {
}
