/*
 * Pairs an int count with a ReentrantLock. This class itself never takes the lock.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class LockedCounter{
    public final ReentrantLock lock = new ReentrantLock();
    public int count;
}
