/*
 * A HashMap tied to a RuleHost given at construction, whose values are expected to be Object
 * arrays; toString prints each array's elements instead of the array's identity.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;

public final class ListValueMap extends HashMap {
    final RuleHost host;

    public ListValueMap(RuleHost owner, int capacity) {
        super(capacity);
        this.host = owner;
    }

    // Values are arrays, so they are printed as lists.
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append('{');
        for (Object key : keySet()) {
            // A length above 1 means an entry already follows the '{', so a comma separates
            // entries, giving output like {a=[1, 2],b=[3]} with no space after the comma.
            if (builder.length() > 1) {
                builder.append(',');
            }
            builder.append(key);
            builder.append('=');
            // A value that is not an Object[] throws ClassCastException here, including primitive
            // arrays.
            builder.append(Arrays.asList((Object[]) get(key)));
        }
        builder.append('}');
        return builder.toString();
    }
}
