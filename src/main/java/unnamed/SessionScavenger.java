package unnamed;

import com.github.tvbox.osc.base.App;

import java.util.Collection;
import java.util.TimerTask;

/**
 * Timer task with two roles chosen by type: type 0 posts a task to App, and every other type
 * treats target as a SessionManager and scans its sessions.
 */
public final class SessionScavenger extends TimerTask {

    public final int type;

    public final Object target;

    public SessionScavenger(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                // Only posts the target's own tick (a Runnable), so the work runs wherever App.post
                // runs it, not on the timer thread.
                App.post((Runnable) target);
                return;
            default:
                SessionManager sessionManager = (SessionManager) target;

                // A manager that is stopping or stopped is left alone, so its sessions are never
                // closed from here.
                if (sessionManager.isStopping() || sessionManager.isStopped()) {
                    return;
                }

                Thread currentThread = Thread.currentThread();
                // Saved so the caller's context class loader can be put back after the scan.
                ClassLoader loader = currentThread.getContextClassLoader();

                try {
                    // scan with the manager's class loader as the context class loader
                    if (sessionManager.classLoader != null) {
                        currentThread.setContextClassLoader(sessionManager.classLoader);
                    }

                    long now = System.currentTimeMillis();

                    for (ManagedSession session : (Collection<ManagedSession>) sessionManager.sessions.values()) {
                        // the inactivity timeout is fixed at zero, so no session is closed here
                        int timeoutSeconds = 0;
                        long timeoutMillis = timeoutSeconds * 1000L;

                        if (timeoutMillis > 0L && session.getLastAccessed() + timeoutMillis < now) {
                            // A failing close is logged and the loop goes on, so one bad session
                            // does not stop the rest of the scan.
                            try {
                                session.close();
                            } catch (Exception e) {
                                SessionManager.logger.error("Problem scavenging sessions", e);
                            }
                        }
                    }
                } finally {
                    // Runs even if the scan throws, so the timer thread never keeps the manager's
                    // class loader.
                    currentThread.setContextClassLoader(loader);
                }

        }
    }

}
