package unnamed;

import android.os.Parcel;
import androidx.media3.extractor.metadata.scte35.SpliceCommand;
import java.util.List;

/**
 * An SCTE-35 splice_schedule command: its events (media3's class of this name has only a private
 * constructor).
 */
public final class SpliceScheduleCommand extends SpliceCommand {
    public final List<SpliceProgram> events;

    public SpliceScheduleCommand(List<SpliceProgram> events) {
        this.events = events;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The event count comes first. Each event is then written in full, including its component
        // list, before the next one starts.
        dest.writeInt(events.size());
        for (SpliceProgram event : events) {
            dest.writeLong(event.spliceEventId);
            dest.writeByte((byte) (event.spliceEventCancelIndicator ? 1 : 0));
            dest.writeByte((byte) (event.outOfNetworkIndicator ? 1 : 0));
            dest.writeByte((byte) (event.programSpliceFlag ? 1 : 0));
            // Each component is written as its tag followed by one long time, after the component
            // count.
            dest.writeInt(event.componentSpliceList.size());
            for (ComponentSplice component : event.componentSpliceList) {
                dest.writeInt(component.componentTag);
                dest.writeLong(component.utcSpliceTime);
            }
            // The event's own splice time follows its components, so a reader must take the
            // components before this long.
            dest.writeLong(event.utcSpliceTime);
            dest.writeByte((byte) (event.autoReturn ? 1 : 0));
            dest.writeLong(event.breakDurationUs);
            dest.writeInt(event.uniqueProgramId);
            dest.writeInt(event.availNum);
            dest.writeInt(event.availsExpected);
        }
    }
}
