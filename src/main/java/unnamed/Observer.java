package unnamed;

import java.util.Set;

/** Told the ids of the tables an InvalidationTracker found invalidated. */
public interface Observer {
    /**
     * tableIds is a raw Set, so implementations cast its elements themselves.
     */
    void onInvalidated(Set tableIds);
}
