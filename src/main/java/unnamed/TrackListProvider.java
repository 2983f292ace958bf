/*
 * Builds a ResultBundle from the factory map its FactoryRegistry reports, paired with a ModeHolder
 * for the mode that the constructor always sets to 2.
 */
package unnamed;

import java.util.Map;

public final class TrackListProvider extends BaseProvider {
    public final FactoryRegistry source;
    public final int mode;

    public TrackListProvider(FactoryRegistry source) {
        this.source = source;
        this.mode = 2;
    }

    public ResultBundle createBundle() {
        FactoryRegistry g = source;
        Map hset = g.getRegisteredFactories();
        return new ResultBundle(hset, new ModeHolder(mode));
    }
}
