package unnamed;

/**
 * A session kept by a {@link SessionManager} under its id; closing it removes it from the manager.
 */
public class ManagedSession {
    public final SessionManager manager;
    public final String id;
    public final long lastAccessed;

    public ManagedSession(SessionManager manager, String id) {
        this.manager = manager;
        this.id = id;
        // Set once at creation; the field is final, so later use does not refresh it.
        this.lastAccessed = System.currentTimeMillis();
    }

    public long getLastAccessed() {
        return lastAccessed;
    }

    public void close() {
        // The two-argument remove drops the mapping only while it still points to this session, so
        // a newer session under the same id stays.
        manager.sessions.remove(id, this);
    }
}
