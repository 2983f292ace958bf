package unnamed;

import android.os.Parcel;
import androidx.media3.extractor.metadata.scte35.SpliceCommand;

/**
 * An SCTE-35 private_command: its identifier, payload bytes and the section's pts_adjustment
 * (media3's class of this name has only a private constructor).
 */
public final class PrivateCommand extends SpliceCommand {
    public final long identifier;
    public final byte[] commandBytes;
    public final long ptsAdjustment;

    public PrivateCommand(long identifier, byte[] commandBytes, long ptsAdjustment) {
        this.identifier = identifier;
        this.commandBytes = commandBytes;
        this.ptsAdjustment = ptsAdjustment;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is identifier, ptsAdjustment, length, then bytes; a reader must follow the
        // same order.
        dest.writeLong(identifier);
        dest.writeLong(ptsAdjustment);
        // A null commandBytes throws here.
        dest.writeInt(commandBytes.length);
        dest.writeByteArray(commandBytes);
    }
}
