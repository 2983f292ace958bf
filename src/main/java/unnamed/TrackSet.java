package unnamed;

import java.util.ArrayList;

/** A set of tracks of one kind. */
public class TrackSet extends ArrayList {
    /**
     * A raw ArrayList: elements aren't type-checked, so readers must cast.
     */
    public final int kind;

    public TrackSet(int kind) {
        this.kind = kind;
    }
}
