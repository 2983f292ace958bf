package unnamed;

import androidx.media3.datasource.DataSource;

/**
 * A data source carrying one RTP stream of an RTSP session (media3 RTSP's RtpDataChannel shape).
 */
public interface RtpDataChannel extends DataSource {
    /** The RTSP Transport header value that asks the server for this channel. */
    String getTransport();

    /** The local port (UDP) or interleaved channel number (TCP), or -1 before open. */
    int getLocalPort();

    /** The channel that receives the stream's bytes. */
    RtpDataChannel asDataSource();

    /** Whether the channel is closed once a load completes. */
    boolean isSeekable();
}
