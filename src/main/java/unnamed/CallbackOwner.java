package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Future;

/**
 * What a CallbackRunner acts on: the owner's pending calls, which kind 0 cancels, and its task,
 * which any other kind runs.
 */
public class CallbackOwner {
    /**
     * A plain ArrayList is not synchronized: adders and the cancelling runner must share one
     * thread or a lock.
     */
    public final ArrayList<Future<?>> pending = new ArrayList<>();
    public OwnerTask task;
}
