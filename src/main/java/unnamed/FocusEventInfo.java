/*
 * Immutable holder for a tag, an integer change type, a label and a raw Set of categories. The Set
 * reference is kept exactly as passed.
 */
package unnamed;

import java.util.Set;

public final class FocusEventInfo {
    public final String tag;
    public final int changeType;
    public final String label;
    public final Set categories;

    public FocusEventInfo(String tag, int changeType, String label, Set categories) {
        this.changeType = changeType;
        this.tag = tag;
        this.label = label;
        this.categories = categories;
    }
}
