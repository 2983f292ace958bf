package unnamed;

import java.util.ArrayList;

/** The tracks of one media item, found by class. */
public class TrackStore {
    public final ArrayList tracks = new ArrayList();

    public TrackStore(TrackItem track) {
        tracks.add(track);
    }

    public ArrayList findAll(Class cls) {
        // A new list in insertion order; empty when no track is an instance of cls.
        ArrayList found = new ArrayList();
        for (Object track : tracks) {
            if (cls.isInstance(track)) {
                found.add(track);
            }
        }
        return found;
    }
}
