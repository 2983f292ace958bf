package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A queue of periods. */
public final class TrackList extends ArrayList<TrackRecord> {

    /** A new list with the periods of the given one. */
    public static TrackList copyOf(List<? extends TrackRecord> tracks) {
        // A new list, so changing one list doesn't affect the other; the records themselves are
        // shared.
        TrackList list = new TrackList();
        list.addAll(tracks);
        return list;
    }
}
