package unnamed;

import android.os.Parcel;
import androidx.media3.common.C;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.metadata.scte35.SpliceCommand;

/**
 * An SCTE-35 time_signal command: a 90 kHz splice time and its adjusted playback position in
 * microseconds (media3's class of this name has only a private constructor).
 */
public final class TimeSignalCommand extends SpliceCommand {
    public final long ptsTime;
    public final long playbackPositionUs;

    public TimeSignalCommand(long ptsTime, long playbackPositionUs) {
        this.ptsTime = ptsTime;
        this.playbackPositionUs = playbackPositionUs;
    }

    /**
     * Reads a splice_time(): with time_specified_flag set, the 33-bit PTS plus ptsAdjustment,
     * wrapped to 33 bits; otherwise C.TIME_UNSET.
     */
    public static long 宝盒完全免费(long ptsAdjustment, ParsableByteArray sectionData) {
        // Bit 7 is time_specified_flag and bit 0 is bit 32 of the PTS.
        long firstByte = sectionData.readUnsignedByte();
        // Without the flag only this one byte is consumed.
        long ptsTime = C.TIME_UNSET;
        if ((firstByte & 0x80) != 0) {
            // firstByte is a long, so the shift keeps bit 32 instead of wrapping as an int shift
            // would.
            ptsTime = ((firstByte & 0x01) << 32) | sectionData.readUnsignedInt();
            ptsTime += ptsAdjustment;
            // Wraps to 33 bits: 0x1FFFFFFF0 plus 0x20 gives 0x10.
            ptsTime &= 0x1FFFFFFFFL;
        }
        return ptsTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in field order; a reader must take the two longs back in this order.
        dest.writeLong(ptsTime);
        dest.writeLong(playbackPositionUs);
    }
}
