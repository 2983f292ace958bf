package unnamed;

import java.util.Map;

/**
 * The registered factories paired with the holder a TrackListProvider made for them.
 */
public final class ResultBundle {
    /**
     * Raw Map: key and value types are not checked here.
     */
    public final Map factories;
    public final ModeHolder holder;

    public ResultBundle(Map factories, ModeHolder holder) {
        this.factories = factories;
        this.holder = holder;
    }
}
