/*
 * Decodes one splice info section from the buffer into Metadata holding at most one splice
 * command. sectionReader walks the fixed header bit by bit to get the pts adjustment, the command
 * length and the command type. bitReader, a byte reader on the same buffer, then starts right
 * after that header and parses the command body for the null, schedule, insert, time-signal and
 * private types. The timestamp adjuster persists across calls, and insert and time-signal times
 * pass through it.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.Metadata;
import androidx.media3.common.util.ParsableBitArray;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.extractor.metadata.MetadataInputBuffer;
import androidx.media3.extractor.metadata.SimpleMetadataDecoder;
import androidx.media3.extractor.metadata.scte35.SpliceCommand;
import androidx.media3.extractor.metadata.scte35.SpliceNullCommand;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SpliceInfoDecoder extends SimpleMetadataDecoder {

    /**
     * Both readers are reset onto the buffer at every decode, so no read position carries over
     * between calls.
     */
    public final ParsableByteArray bitReader = new ParsableByteArray();
    public final ParsableBitArray sectionReader = new ParsableBitArray();
    public TimestampAdjuster timestampAdjuster;

    @Override
    public final Metadata decode(MetadataInputBuffer pesPacket, ByteBuffer byteBuffer) {

        ArrayList<SpliceProgram> programs;
        PrivateCommand privateCommand;
        TimeSignalCommand timeSignalCommand;
        SpliceInsertCommand spliceInsertCommand;

        // The adjuster is rebuilt when missing or when this buffer's subsampleOffsetUs differs
        // from its offset. Priming it with timeUs - subsampleOffsetUs makes its offset exactly
        // subsampleOffsetUs. For example, timeUs 5000000 and offset 2000000 prime with 3000000,
        // giving 5000000 - 3000000 = 2000000, so a later buffer with the same offset keeps the
        // adjuster.
        if (timestampAdjuster == null || pesPacket.subsampleOffsetUs != timestampAdjuster.getTimestampOffsetUs()) {
            timestampAdjuster = new TimestampAdjuster(pesPacket.timeUs);
            timestampAdjuster.adjustSampleTimestamp(pesPacket.timeUs - pesPacket.subsampleOffsetUs);
        }
        // array() needs an array-backed buffer, and parsing runs from index 0 up to limit
        // regardless of the buffer's position.
        byte[] buffer = byteBuffer.array();
        int size = byteBuffer.limit();
        ParsableByteArray bitReader = this.bitReader;
        bitReader.reset(buffer, size);

        ParsableBitArray sectionReader = this.sectionReader;
        sectionReader.reset(buffer, size);
        sectionReader.skipBits(39);
        // Joins a single high bit above 32 low bits; the result feeds the splice-time reads below
        // and PrivateCommand.
        long ptsAdjustment = ((long) sectionReader.readBits(1) << 32) | sectionReader.readBits(32);
        sectionReader.skipBits(20);
        // panes is used only by the private command as its byte length, and numPages is the type
        // code the switch dispatches on.
        int panes = sectionReader.readBits(12);
        int numPages = sectionReader.readBits(8);
        // 39 skipped bits, the 33-bit pts adjustment, 20 skipped bits, the 12-bit panes and the
        // 8-bit numPages add up to 112 bits, which is exactly these 14 bytes.
        bitReader.skipBytes(14);
        SpliceCommand command = null;
        // Each case reads its body strictly in byte order, so a skipped or reordered read shifts
        // every later field.
        switch (numPages) {
            case 0:
                command = new SpliceNullCommand();
                break;
            case 4: { // SPLICE_SCHEDULE
                // A count of 0 yields a schedule command with an empty program list.
                int programCount = bitReader.readUnsignedByte();
                programs = new ArrayList<>(programCount);
                for (int i = 0; i < programCount; i++) {
                    long spliceEventId = bitReader.readUnsignedInt();
                    // Only the top bit marks cancellation; a cancelled event reads nothing more
                    // and keeps every default below.
                    boolean spliceEventCancelled = (bitReader.readUnsignedByte() & 0x80) != 0;
                    List<ComponentSplice> components = new ArrayList<>();
                    boolean outOfNetworkIndicator = false;
                    boolean programSpliceFlag = false;
                    boolean durationFlag = false;
                    boolean autoReturn = false;
                    int remainingFields = 0;
                    int numberPages = 0;
                    int totalLength = 0;
                    // C.TIME_UNSET marks an unset time. It stays unset when the event is
                    // cancelled or carries no such field.
                    long utcSpliceTime = C.TIME_UNSET;
                    long duration = C.TIME_UNSET;
                    if (!spliceEventCancelled) {
                        int flags = bitReader.readUnsignedByte();
                        outOfNetworkIndicator = (flags & 0x80) != 0;
                        programSpliceFlag = (flags & 0x40) != 0;
                        durationFlag = (flags & 0x20) != 0;
                        // With program-level splicing, one 4-byte UTC time is read and components
                        // stays empty. Otherwise each component adds a tag byte and a 4-byte time,
                        // and utcSpliceTime stays unset; none of these schedule times go through
                        // the adjuster.
                        if (programSpliceFlag) {
                            utcSpliceTime = bitReader.readUnsignedInt();
                        }
                        if (!programSpliceFlag) {
                            int componentCount = bitReader.readUnsignedByte();
                            components = new ArrayList<>(componentCount);
                            for (int j = 0; j < componentCount; j++) {
                                int componentTag = bitReader.readUnsignedByte();
                                long componentSpliceTime = bitReader.readUnsignedInt();
                                components.add(new ComponentSplice(componentTag, componentSpliceTime));
                            }
                        }
                        if (durationFlag) {
                            // Bit 7 is autoReturn and bit 0 tops a 33-bit tick count whose low 32
                            // bits follow. Scaling by 1000/90 turns 90 kHz ticks into
                            // microseconds, so 90000 becomes 1000000.
                            long firstByte = bitReader.readUnsignedByte();
                            autoReturn = (firstByte & 0x80) != 0;
                            duration =
                                    ((firstByte & 0x01) << 32) | bitReader.readUnsignedInt();
                            duration = (duration * 1000L) / 90L;
                        }
                        // These three trailing fields are present only for events that are not
                        // cancelled.
                        remainingFields = bitReader.readUnsignedShort();
                        numberPages = bitReader.readUnsignedByte();
                        totalLength = bitReader.readUnsignedByte();
                    }
                    programs.add(
                            new SpliceProgram(
                                    spliceEventId,
                                    spliceEventCancelled,
                                    outOfNetworkIndicator,
                                    programSpliceFlag,
                                    components,
                                    utcSpliceTime,
                                    autoReturn,
                                    duration,
                                    remainingFields,
                                    numberPages,
                                    totalLength));
                }
                command = new SpliceScheduleCommand(programs);
                break;
            }
            case 5: { // SPLICE_INSERT
                TimestampAdjuster adjuster = timestampAdjuster;
                long spliceEventId = bitReader.readUnsignedInt();
                boolean spliceEventCancelled = (bitReader.readUnsignedByte() & 0x80) != 0;
                long spliceTime = C.TIME_UNSET;
                long duration = C.TIME_UNSET;
                int uniqueProgramId = 0;
                int availNum = 0;
                int availsExpected = 0;
                boolean outOfNetworkIndicator = false;
                boolean programSpliceFlag = false;
                boolean spliceImmediateFlag = false;
                boolean autoReturn = false;
                // Stays the shared empty list when the event is cancelled or uses program-level
                // splicing.
                List<SpliceInsertCommand.ComponentSplice> components = Collections.emptyList();
                if (!spliceEventCancelled) {
                    int flags = bitReader.readUnsignedByte();
                    outOfNetworkIndicator = (flags & 0x80) != 0;
                    programSpliceFlag = (flags & 0x40) != 0;
                    boolean hasDuration = (flags & 0x20) != 0;
                    spliceImmediateFlag = (flags & 0x10) != 0;
                    // An immediate splice carries no time, so spliceTime stays C.TIME_UNSET; a
                    // timed program splice reads it with ptsAdjustment.
                    if (programSpliceFlag && !spliceImmediateFlag) {
                        spliceTime = TimeSignalCommand.宝盒完全免费(ptsAdjustment, bitReader);
                    }
                    if (!programSpliceFlag) {
                        int componentCount = bitReader.readUnsignedByte();
                        components = new ArrayList<>(componentCount);
                        for (int j = 0; j < componentCount; j++) {
                            int componentTag = bitReader.readUnsignedByte();
                            long componentSpliceTime = C.TIME_UNSET;
                            // For immediate splices each component is only a tag byte, and its
                            // time stays unset.
                            if (!spliceImmediateFlag) {
                                componentSpliceTime =
                                        TimeSignalCommand.宝盒完全免费(ptsAdjustment, bitReader);
                            }
                            // Each component keeps both the time as read and the adjuster's output
                            // for it.
                            components.add(
                                    new SpliceInsertCommand.ComponentSplice(
                                            componentTag, componentSpliceTime, adjuster.adjustTsTimestamp(componentSpliceTime)));
                        }
                    }
                    // Same layout and 1000/90 rescaling as the schedule duration.
                    if (hasDuration) {
                        long firstByte = bitReader.readUnsignedByte();
                        autoReturn = (firstByte & 0x80) != 0;
                        duration = ((firstByte & 0x01) << 32) | bitReader.readUnsignedInt();
                        duration = (duration * 1000L) / 90L;
                    }
                    uniqueProgramId = bitReader.readUnsignedShort();
                    availNum = bitReader.readUnsignedByte();
                    availsExpected = bitReader.readUnsignedByte();
                }
                // The adjuster is non-null here because decode always sets it before the switch.
                spliceInsertCommand = new SpliceInsertCommand(
                        spliceEventId,
                        spliceEventCancelled,
                        outOfNetworkIndicator,
                        programSpliceFlag,
                        spliceImmediateFlag,
                        spliceTime,
                        adjuster.adjustTsTimestamp(spliceTime),
                        components,
                        autoReturn,
                        duration,
                        uniqueProgramId,
                        availNum,
                        availsExpected);
                command = spliceInsertCommand;
                break;
            }
            case 6: { // TIME_SIGNAL
                TimestampAdjuster adjuster = timestampAdjuster;
                // The body is only the splice time, read with ptsAdjustment and mapped through the
                // adjuster like the insert times.
                long spliceTime = TimeSignalCommand.宝盒完全免费(ptsAdjustment, bitReader);
                timeSignalCommand =
                        new TimeSignalCommand(spliceTime, adjuster.adjustTsTimestamp(spliceTime));
                command = timeSignalCommand;
                break;
            }
            case 255: { // PRIVATE_COMMAND
                long identifier = bitReader.readUnsignedInt();
                // panes includes the 4-byte identifier, so panes 10 leaves 6 data bytes; panes
                // below 4 gives a negative size and the allocation throws.
                byte[] data = new byte[panes - 4];
                bitReader.readBytes(data, 0, data.length);
                privateCommand = new PrivateCommand(identifier, data, ptsAdjustment);
                command = privateCommand;
                break;
            }
            default:
        }
        // Unrecognised type codes leave command null and give Metadata with no entries rather than
        // null.
        return command == null ? new Metadata() : new Metadata(command);

    }
}
