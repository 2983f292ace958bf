package unnamed;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/** A lock for one cache key and the number of threads holding or waiting for it. */
public class SafeLock {
    /**
     * The lock is reentrant, so its owner may lock again but must unlock as many times.
     */
    public final Lock lock = new ReentrantLock();
    public int holdCount;
}
