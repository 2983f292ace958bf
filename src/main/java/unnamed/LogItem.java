/*
 * Value key made of tag, group id and priority. Tags are compared with TextUtils.equals, so two
 * null tags match, and priority must always match.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Objects;

public class LogItem {

    public final int groupId;

    public final int priority;

    public final String tag;

    public LogItem(String tag, int groupId, int priority) {
        this.tag = tag;
        this.groupId = groupId;
        this.priority = priority;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = true;

        if (this == obj) {
            return true;
        }

        if (!(obj instanceof LogItem)) {
            return false;
        }

        LogItem logItem = (LogItem) obj;
        int ownPriority = this.priority;
        String otherTag = logItem.tag;
        String ownTag = this.tag;
        int ownGroupId = this.groupId;
        // the group id is only compared when both sides have one
        return (ownGroupId < 0 || logItem.groupId < 0) ? !TextUtils.equals(ownTag, otherTag)
                || ownPriority != logItem.priority ? false : equal : !TextUtils.equals(ownTag, otherTag)
                || ownGroupId != logItem.groupId
                || ownPriority != logItem.priority ? false : equal;
    }

    @Override
    public final int hashCode() {
        // groupId is left out of the hash because equal items can differ in group: ("a", -1, 3)
        // equals ("a", 7, 3), so both must hash alike.
        return Objects.hash(this.tag, Integer.valueOf(this.priority));
    }

}
