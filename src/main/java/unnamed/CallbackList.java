package unnamed;

import java.util.Collections;
import java.util.List;

/** The track groups of the playing period (media3 TrackGroupArray role); EMPTY has none. */
public final class CallbackList {
    public static final CallbackList EMPTY = new CallbackList(Collections.emptyList());

    public final List<Object> groups;

    public CallbackList(List<Object> groups) {
        this.groups = groups;
    }
}
