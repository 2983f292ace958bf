/*
 * Returns the set of int arrays held by LiveSourceConfig.
 */
package unnamed;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;

import java.util.Set;

public abstract class ApiHelper {

    @DoNotInline
    @NonNull
    public static Set<int[]> getTypeSet() {
        return LiveSourceConfig.getSet();
    }
}
