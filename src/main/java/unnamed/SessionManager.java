package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the open sessions by id; a scavenger scans them with this manager's class loader as the
 * thread's context class loader.
 */
public class SessionManager extends BaseService {
    public static final LoggerAdapter logger = LogConfig.getLogger(SessionManager.class.getName());

    /**
     * A concurrent map, so sessions can change while the scavenger iterates over them.
     */
    public final Map<String, ManagedSession> sessions = new ConcurrentHashMap<>();

    public ClassLoader classLoader;
}
