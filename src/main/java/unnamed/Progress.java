package unnamed;

import androidx.media3.common.C;

/**
 * One track's RTP loadable (media3 RtpDataLoadable): the track, the channel factory it reads
 * through, and where its RTP-Info timing says reading starts.
 */
public class Progress extends Source {
    public final Job track;
    /**
     * Unset until RTP-Info timing arrives; C.TIME_UNSET and C.INDEX_UNSET mean no value yet.
     */
    public long rtpTimestamp = C.TIME_UNSET;
    public int sequenceNumber = C.INDEX_UNSET;
    public long seekPositionUs = C.TIME_UNSET;

    public Progress(Job track, Object channelFactory) {
        super(channelFactory, 0);
        this.track = track;
    }

    public void setSize(long timestamp) {
        rtpTimestamp = timestamp;
    }

    public void setMarker(int sequence) {
        sequenceNumber = sequence;
    }

    /** Reading restarts at positionUs, from the packet with the given RTP timestamp. */
    public void update(long positionUs, long timestamp) {
        // Both are set together so that the position and timestamp of one seek stay paired.
        seekPositionUs = positionUs;
        rtpTimestamp = timestamp;
    }
}
