package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Factories registered by key; TrackListProvider reads them. The map is shared, not copied, so
 * whoever registers a factory puts it there.
 */
public final class FactoryRegistry {
    private final Map<Object, Object> factories = new ConcurrentHashMap<>();

    public Map<Object, Object> getRegisteredFactories() {
        return factories;
    }
}
