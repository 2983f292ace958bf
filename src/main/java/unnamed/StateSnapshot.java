/*
 * Immutable snapshot of a playback position: window and period identity, media item, positions in
 * milliseconds and ad group and ad indices. equals compares all nine fields, the primitives first
 * and then the three objects through StateChecks.safeEquals. hashCode feeds the same nine fields
 * into Arrays.hashCode.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Util;

import java.util.Arrays;

public final class StateSnapshot {

    public final Object windowUid;

    public final int mediaItemIndex;

    public final MediaItem mediaItem;

    public final Object periodUid;

    public final int periodIndex;

    public final long positionMs;

    public final long contentPositionMs;

    public final int adGroupIndex;

    public final int adIndexInAdGroup;

    static {
        int sdkInt = Util.SDK_INT;
        Integer.toString(0, 36);
        Integer.toString(1, 36);
        Integer.toString(2, 36);
        Integer.toString(3, 36);
        Integer.toString(4, 36);
        Integer.toString(5, 36);
        Integer.toString(6, 36);
    }

    public StateSnapshot(Object windowUid, int mediaItemIndex, MediaItem mediaItem, Object periodUid, int periodIndex, long positionMs, long contentPositionMs, int adGroupIndex, int adIndexInAdGroup) {
        this.windowUid = windowUid;
        this.mediaItemIndex = mediaItemIndex;
        this.mediaItem = mediaItem;
        this.periodUid = periodUid;
        this.periodIndex = periodIndex;
        this.positionMs = positionMs;
        this.contentPositionMs = contentPositionMs;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInAdGroup = adIndexInAdGroup;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;

        Class clazz = obj.getClass();

        // The exact-class test returns false for any other type before the cast on the next line
        // can fail.
        if (StateSnapshot.class != clazz) return false;

        StateSnapshot that = (StateSnapshot) obj;

        // The cheap primitive comparisons come first, so the object comparisons run only when all
        // six numbers match.
        if (this.mediaItemIndex != that.mediaItemIndex) return false;

        if (this.periodIndex != that.periodIndex) return false;
        if (this.adGroupIndex != that.adGroupIndex) return false;
        if (this.adIndexInAdGroup != that.adIndexInAdGroup) return false;

        if (this.positionMs != that.positionMs) return false;
        if (this.contentPositionMs != that.contentPositionMs) return false;
        // The media item and the two uids are compared through StateChecks.safeEquals instead of
        // calling equals directly on the field.
        if (!StateChecks.safeEquals(this.mediaItem, that.mediaItem)) {
            return false;
        }

        if (!StateChecks.safeEquals(this.windowUid, that.windowUid)) {
            return false;
        }
        if (!StateChecks.safeEquals(this.periodUid, that.periodUid)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The array order follows the constructor's parameter order; reordering it changes every
        // hash value, though equality is unaffected.
        Object[] dataArray = new Object[9];

        // 对象字段直接放入
        dataArray[0] = this.windowUid;

        // 原始类型字段进行自动装箱 (Autoboxing)
        Integer mediaItemIndexObj = this.mediaItemIndex;       // int -> Integer
        dataArray[1] = mediaItemIndexObj;

        dataArray[2] = this.mediaItem;

        dataArray[3] = this.periodUid;

        Integer periodIndexObj = this.periodIndex;     // int -> Integer
        dataArray[4] = periodIndexObj;

        // Boxing to Long makes Arrays.hashCode fold both halves of the value, since Long.hashCode
        // is value ^ (value >>> 32); for positionMs 5 the element hash is 5.
        Long positionObj = this.positionMs;  // long -> Long
        dataArray[5] = positionObj;

        Long contentPositionObj = this.contentPositionMs;  // long -> Long
        dataArray[6] = contentPositionObj;

        Integer adGroupIndexObj = this.adGroupIndex; // int -> Integer
        dataArray[7] = adGroupIndexObj;

        Integer adIndexInAdGroupObj = this.adIndexInAdGroup;   // int -> Integer
        dataArray[8] = adIndexInAdGroupObj;

        // Arrays.hashCode starts at 1 and computes 31 * acc + elementHash for each slot in order,
        // counting a null uid or media item as 0.
        return Arrays.hashCode(dataArray);
    }
}
