/*
 * Presents queued RTP packets as a non-seekable media3 data source. The queue holds byte arrays.
 * read first drains bytes left from the previous packet, then waits up to readTimeoutMs for one
 * more packet and keeps that packet's unread tail in leftover. open only records the URI port, and
 * getTransport turns that port into an interleaved channel pair.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.datasource.BaseDataSource;
import androidx.media3.datasource.DataSpec;

import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class InterleavedRtpDataSource extends BaseDataSource implements RtpDataChannel {
    public final long readTimeoutMs;
    public final LinkedBlockingQueue pendingPackets;
    /**
     * Unread tail of the last polled packet. It is never null and starts empty.
     */
    public byte[] leftover;
    /**
     * Stays -1 until open stores the URI port, and getTransport requires that it has been set.
     */
    public int port;

    public InterleavedRtpDataSource(long readTimeoutMs) {
        // Tells BaseDataSource this source is network-backed when it reports transfers.
        super(true);
        this.readTimeoutMs = readTimeoutMs;
        this.pendingPackets = new LinkedBlockingQueue();
        this.leftover = new byte[0];
        this.port = -1;
    }

    @Override
    public final void close() {
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) {
        if (length == 0) {
            return 0;
        }
        // Drains leftover first. For example, with 5 leftover bytes and length 3, 3 are copied and
        // 2 remain.
        int leftCopied = Math.min(length, this.leftover.length);
        System.arraycopy(this.leftover, 0, buffer, offset, leftCopied);
        this.leftover = Arrays.copyOfRange(this.leftover, leftCopied, this.leftover.length);
        // Returns without polling when leftover alone filled the request.
        if (leftCopied == length) {
            return leftCopied;
        }
        try {
            // At most one packet is consumed per call, so a read can return fewer bytes than
            // requested.
            byte[] packet = (byte[]) this.pendingPackets.poll(this.readTimeoutMs, TimeUnit.MILLISECONDS);
            if (packet == null) {
                return -1;
            }
            int packetCopied = Math.min(length - leftCopied, packet.length);
            System.arraycopy(packet, 0, buffer, offset + leftCopied, packetCopied);
            if (packetCopied < packet.length) {
                // Only a partly copied packet sets leftover. By this point leftover is already
                // empty, because the request exceeded it.
                this.leftover = Arrays.copyOfRange(packet, packetCopied, packet.length);
            }
            return leftCopied + packetCopied;
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers up the stack can still see it.
            Thread.currentThread().interrupt();
            return -1;
        }
    }

    @Override
    public final boolean isSeekable() {
        return false;
    }

    @Override
    public final Uri getUri() {
        return null;
    }

    @Override
    public final int getLocalPort() {
        return this.port;
    }

    @Override
    public final InterleavedRtpDataSource asDataSource() {
        return this;
    }

    @Override
    public final long open(DataSpec dataSpec) {
        this.port = dataSpec.uri.getPort();
        // -1 is media3's unset length, meaning the stream's total size is unknown.
        return -1L;
    }

    @Override
    public final String getTransport() {
        StateChecks.requireStateFlag(this.port != -1);
        int channel = this.port;
        int nextChannel = this.port + 1;
        // For port 4 this yields interleaved=4-5, with RTP on the port number and RTCP on the
        // next.
        return "RTP/AVP/TCP;unicast;interleaved=" + channel + "-" + nextChannel;
    }
}
