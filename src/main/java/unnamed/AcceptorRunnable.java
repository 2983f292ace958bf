package unnamed;

import java.nio.channels.Selector;

/**
 * Owns one selector per selector thread; each thread selects on its slot while this runs.
 */
public abstract class AcceptorRunnable extends BaseService {
    public static final LoggerAdapter logger = LogConfig.getLogger(AcceptorRunnable.class.getName());

    public Selector[] selectors;
}
