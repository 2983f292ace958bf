/*
 * A Guava predicate whose kind chooses the null test. Kind 0 accepts map entries with a non-null
 * key, and any other kind accepts non-null strings.
 */
package unnamed;

import com.google.common.base.Predicate;

import java.util.Map;

public final class NotNullPredicate implements Predicate {
    public final int kind;

    public NotNullPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean apply(Object input) {
        switch (this.kind) {
            case 0:
                return ((Map.Entry) input).getKey() != null;
            default:
                return ((String) input) != null;
        }
    }
}
