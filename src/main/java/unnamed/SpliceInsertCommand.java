package unnamed;

import android.os.Parcel;
import androidx.media3.extractor.metadata.scte35.SpliceCommand;
import java.util.List;

/**
 * An SCTE-35 splice_insert command as SpliceInfoDecoder reads it (media3's class of this name has
 * only a private constructor). Times are 90 kHz PTS values with their adjusted playback positions
 * in microseconds; C.TIME_UNSET where absent.
 */
public final class SpliceInsertCommand extends SpliceCommand {
    /** One component's splice time. */
    public static final class ComponentSplice {
        public final int componentTag;
        public final long componentSplicePts;
        public final long componentSplicePlaybackPositionUs;

        public ComponentSplice(int componentTag, long componentSplicePts, long componentSplicePlaybackPositionUs) {
            this.componentTag = componentTag;
            this.componentSplicePts = componentSplicePts;
            this.componentSplicePlaybackPositionUs = componentSplicePlaybackPositionUs;
        }
    }

    public final long spliceEventId;
    public final boolean spliceEventCancelIndicator;
    public final boolean outOfNetworkIndicator;
    public final boolean programSpliceFlag;
    public final boolean spliceImmediateFlag;
    public final long programSplicePts;
    public final long programSplicePlaybackPositionUs;
    public final List<ComponentSplice> componentSpliceList;
    public final boolean autoReturn;
    public final long breakDurationUs;
    public final int uniqueProgramId;
    public final int availNum;
    public final int availsExpected;

    public SpliceInsertCommand(long spliceEventId, boolean spliceEventCancelIndicator, boolean outOfNetworkIndicator, boolean programSpliceFlag, boolean spliceImmediateFlag, long programSplicePts, long programSplicePlaybackPositionUs, List<ComponentSplice> componentSpliceList, boolean autoReturn, long breakDurationUs, int uniqueProgramId, int availNum, int availsExpected) {
        this.spliceEventId = spliceEventId;
        this.spliceEventCancelIndicator = spliceEventCancelIndicator;
        this.outOfNetworkIndicator = outOfNetworkIndicator;
        this.programSpliceFlag = programSpliceFlag;
        this.spliceImmediateFlag = spliceImmediateFlag;
        this.programSplicePts = programSplicePts;
        this.programSplicePlaybackPositionUs = programSplicePlaybackPositionUs;
        this.componentSpliceList = componentSpliceList;
        this.autoReturn = autoReturn;
        this.breakDurationUs = breakDurationUs;
        this.uniqueProgramId = uniqueProgramId;
        this.availNum = availNum;
        this.availsExpected = availsExpected;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel layout, so a reader must read the same fields in the same
        // order. Each boolean takes one byte, 1 for true.
        dest.writeLong(spliceEventId);
        dest.writeByte((byte) (spliceEventCancelIndicator ? 1 : 0));
        dest.writeByte((byte) (outOfNetworkIndicator ? 1 : 0));
        dest.writeByte((byte) (programSpliceFlag ? 1 : 0));
        dest.writeByte((byte) (spliceImmediateFlag ? 1 : 0));
        dest.writeLong(programSplicePts);
        dest.writeLong(programSplicePlaybackPositionUs);
        // The component count comes first, so a reader knows how many tag, PTS and position
        // triples follow.
        dest.writeInt(componentSpliceList.size());
        for (ComponentSplice component : componentSpliceList) {
            dest.writeInt(component.componentTag);
            dest.writeLong(component.componentSplicePts);
            dest.writeLong(component.componentSplicePlaybackPositionUs);
        }
        // The fields after the component list follow the last component's triple directly.
        dest.writeByte((byte) (autoReturn ? 1 : 0));
        dest.writeLong(breakDurationUs);
        dest.writeInt(uniqueProgramId);
        dest.writeInt(availNum);
        dest.writeInt(availsExpected);
    }
}
